/*
 * Worker started by the alarm that tells the user about watchlist movies releasing soon.
 * onHandleIntent reads the watchlist and keeps movies whose release date is at most one day away.
 * For each one it posts a notification with a release label, logs it, and saves its id to the
 * store when it releases today. Each notification loads the movie image within ten seconds,
 * falling back to a text-only style when that fails or there is no network.
 */
package mobi.obverio.showtime.alarm;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.koushikdutta.ion.Ion;
import com.solnedex.internal.Movie;
import com.solnedex.internal.WatchlistStore;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.activity.MainActivity;
import mobi.obverio.showtime.util.AdUtils;
import mobi.obverio.showtime.util.AppLogger;
import mobi.obverio.showtime.util.ReleaseDateUtils;

public class NotifyService extends IntentService {

    /**
     * Created on first use by getWatchlistStore and reused for the rest of this service instance.
     */
    private WatchlistStore watchlistStore;

    public NotifyService() {
        super("NotifyService");
    }

    /**
     * Blocks this worker thread for up to 10 seconds. Any exception, timeout or missing network
     * gives null.
     */
    private Bitmap loadBitmap(String url) {
        if (AdUtils.isNetworkAvailable(this)) {
            try {
                return Ion.with(NotifyService.this)
                        .load(url)
                        .withBitmap().asBitmap()
                        .get(10000, TimeUnit.MILLISECONDS);
            } catch (Exception ignore) {
            }
        }
        return null;
    }

    private NotificationCompat.Style buildBigStyle(Bitmap bitmap,
                                                  String title, String summary) {
        // With no bitmap the expanded view is plain text; with one it shows the image with title
        // and summary.
        return bitmap == null ? new NotificationCompat.BigTextStyle()
                .bigText(summary) :
                new NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                        .setBigContentTitle(title)
                        .setSummaryText(summary);
    }

    private WatchlistStore getWatchlistStore() {
        if (watchlistStore == null) {
            watchlistStore = new WatchlistStore(this, getApplication());
        }
        return watchlistStore;
    }

    /**
     * Example: 1 gives Releasing tomorrow and 0 gives Releasing today. Any other kept value, which
     * here is below zero, gives Now Showing.
     */
    private String getReleaseLabel(int n) {
        return n == 1 ? "Releasing tomorrow" :
                (n == 0 ? "Releasing today" : "Now Showing");
    }

    // Keeps the movies whose release is at most one day away, with the days left
    private Map<Movie, Integer> groupByDaysLeft(List<Movie> movies) {
        Map<Movie, Integer> releaseDays = new HashMap<Movie, Integer>();
        for (Movie movie : movies) {
            Date now = new Date();
            Date releaseDate = ReleaseDateUtils.parseDate(movie.getReleaseDate(), getApplication());
            // A date that fails to parse gives null, and that movie is skipped.
            if (releaseDate != null) {
                int daysLeft = ReleaseDateUtils.daysBetween(releaseDate, now);
                // There is no lower bound, so negative counts are kept too and later labeled Now
                // Showing.
                if (daysLeft <= 1) {
                    releaseDays.put(movie, daysLeft);
                }
            }
        }
        return releaseDays;
    }

    private void showNotification(Movie movie, String summary) {
        Intent intent = new Intent(this, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("movie", movie.toExtra())
                .putExtra("now_showing", false);

        // The current time, truncated to int, serves as both request code and notification id, so
        // notifications posted at different milliseconds get separate entries.
        int id = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap bitmap = loadBitmap(movie.getImageUrl());
        String title = movie.getTitle();

        NotificationCompat.Style bigStyle = buildBigStyle(bitmap, title, summary);

        // The later setStyle call replaces this BigTextStyle, so bigStyle decides the expanded
        // layout.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(summary))
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(summary)
                .setTicker(summary)
                .setStyle(bigStyle)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, builder.build());
    }

    private void saveIfReleasing(String id, int daysLeft) {
        // Only a movie releasing today is saved again; entries for tomorrow or negative counts are
        // left untouched.
        if (daysLeft == 0) getWatchlistStore().save(id);
    }

    private void notifyWatchlist() {
        Map<Movie, Integer> releaseDays = groupByDaysLeft(getWatchlistStore().getWatchlist());

        for (Map.Entry<Movie, Integer> entry : releaseDays.entrySet()) {
            Movie movie = entry.getKey();
            // Looks up the same value that entry.getValue() returns.
            String summary = getReleaseLabel(releaseDays.get(movie));
            showNotification(movie, summary);
            AppLogger.log("Movie in watchlist :: " + movie.getTitle());
            saveIfReleasing(movie.getId(), entry.getValue());
        }
        // IntentService also stops on its own once onHandleIntent returns.
        stopSelf();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        notifyWatchlist();
    }
}
