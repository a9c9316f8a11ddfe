/*
 * Opens MovieDetailActivity the way the app does: MainActivity, launched with movie and
 * now_showing extras, starts the detail screen, and open() builds that screen from the intent it
 * started. The tests cover the movie's show times from the content server, an upcoming movie
 * opening on reviews, the hall's call and website buttons and their analytics, reviews with a bold
 * title span, video thumbnails that start a YouTube intent, the watchlist toggle stored through
 * WatchlistStore, and sharing through SimpleFacebook. SimpleFacebook's published feeds are a
 * static list, so it is cleared after every test. The h1400dp height gives the detail lists room
 * to lay out every row checked.
 */
package mobi.obverio.showtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.solnedex.internal.WatchlistStore;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Feed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import mobi.obverio.showtime.activity.MainActivity;
import mobi.obverio.showtime.activity.MovieDetailActivity;
import mobi.obverio.showtime.application.ApplicationStateStore;
import mobi.obverio.showtime.application.TrackerType;
import mobi.obverio.showtime.fragment.MovieReviewFragment;

/**
 * The movie detail screen, opened from MainActivity with a movie of the content server's lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class MovieDetailTest {

    /**
     * Movie 101 shared by most tests. Its title, rating, genre and language appear in the header,
     * and its id shows up in the booking link, the share link and the watchlist.
     */
    static final String MOVIE = "{\"id\":\"101\",\"title\":\"The Last Bus to Pokhara\","
            + "\"rating\":\"7.9\",\"language\":\"Nepali\",\"genre\":\"Drama\"}";

    @After
    public void clearFeeds() {
        // The published-feed list is static and outlives a test, so it is emptied here and get(0)
        // sees only this test's feed.
        SimpleFacebook.getPublishedFeeds().clear();
    }

    /** Launches MainActivity with the movie extra and starts the detail screen it asks for. */
    static MovieDetailActivity open(String movie, boolean nowShowing) {
        // The intent has no action or category, only the extras. MainActivity forwards them to the
        // detail screen, and the assertion checks it started MovieDetailActivity.
        Intent launch = new Intent().putExtra("movie", movie).putExtra("now_showing", nowShowing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), started.getComponent().getClassName());
        // Waits for the banner ad before building the detail screen, so that screen has an ad to
        // show in its bar.
        AppHost.idleUntil(() -> ((ApplicationStateStore) main.getApplication()).getBannerAd() != null);
        MovieDetailActivity a = Robolectric.buildActivity(MovieDetailActivity.class, started).setup().get();
        // The detail's fragment is added to R.id.container asynchronously, so open() returns only
        // once it is there.
        AppHost.idleUntil(() -> a.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return a;
    }

    static RecyclerView list(MovieDetailActivity a) {
        // The container fragment's root view is the list itself. The cast fails if that layout
        // changes.
        return (RecyclerView) a.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    static void tap(MovieDetailActivity a, int id) {
        a.findViewById(id).performClick();
        // The condition is already true, so the wait consists only of whatever AppHost.idleUntil
        // runs before its first check.
        AppHost.idleUntil(() -> true);
    }

    /**
     * Counts the app tracker's hits whose event label (&el) equals label.
     */
    static long hits(MovieDetailActivity a, String label) {
        return ((ApplicationStateStore) a.getApplication()).getTracker(TrackerType.APP_TRACKER)
                .getSentHits().stream().filter(h -> label.equals(h.get("&el"))).count();
    }

    @Test
    public void showsMovieItsShowTimesAndBannerAd() {
        MovieDetailActivity a = open(MOVIE, true);
        assertEquals("The Last Bus to Pokhara", a.getSupportActionBar().getTitle());
        List<String> texts = AppHost.visibleTexts(a.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("The Last Bus to Pokhara", "7.9", "Drama", "Nepali")));
        AppHost.idleUntil(() -> list(a).getChildCount() == 2);
        // Two halls. Each row shows the hall name, its address, its show times joined by newlines,
        // and the Call and Website buttons.
        assertEquals(Arrays.asList("HIMAL CINEPLEX", "Durbar Marg, Kathmandu", "10:00 AM\n1:30 PM\n6:00 PM",
                "Call", "Website", "BAGMATI SCREENS", "Jawalakhel, Lalitpur", "11:15 AM\n4:45 PM", "Call", "Website"),
                AppHost.visibleTexts(list(a)));
        AppHost.idleUntil(() -> a.findViewById(R.id.linearLayout_ads).getVisibility() == View.VISIBLE);
    }

    @Test
    public void upcomingMovieOpensOnReviews() {
        // now_showing false, with a movie that has only an id and a title. The container must hold
        // MovieReviewFragment instead of the show times.
        MovieDetailActivity a = open("{\"id\":\"201\",\"title\":\"Tea Garden Secrets\"}", false);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MovieReviewFragment);
    }

    @Test
    public void callAndWebsiteOpenTheHallsBookingAndAreTracked() {
        MovieDetailActivity a = open(MOVIE, true);
        AppHost.idleUntil(() -> list(a).getChildCount() == 2);
        View first = list(a).getChildAt(0);
        // Without the telephony feature, Call shows the unsupported message in the window and
        // starts nothing. Turning on FEATURE_TELEPHONY makes the same button start ACTION_DIAL
        // with a tel: URI.
        first.findViewById(R.id.button_call).performClick();
        assertTrue(AppHost.visibleTexts(a.getWindow().getDecorView()).contains("Sorry your device does not support call."));
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(a.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        first.findViewById(R.id.button_call).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01-5550123", dial.getDataString());

        first.findViewById(R.id.button_website).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://tickets.cinema-app.example/book/101", web.getDataString());
        // The second hall's Website button starts nothing. Each button was tapped twice, and both
        // counts are 2, so a tap is tracked even when it starts no activity.
        list(a).getChildAt(1).findViewById(R.id.button_website).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(2, hits(a, "CALL HALL FOR MOVIE BOOKING"));
        assertEquals(2, hits(a, "OPEN BROWSER FOR MOVIE BOOKING"));
    }

    @Test
    public void reviewsAndVideos() {
        MovieDetailActivity a = open(MOVIE, true);
        tap(a, R.id.button_reviews);
        AppHost.idleUntil(() -> list(a).getChildCount() == 2);
        assertEquals(Arrays.asList("A quiet, moving journey : Warm performances and a beautiful road through the hills.",
                "Anita K.", "Slow but rewarding : The second half drags a little, but the ending stays with you.",
                "Ramesh T."), AppHost.visibleTexts(list(a)));
        // The review title is a Spanned with a bold StyleSpan. The bold part runs from the start
        // through the " : " separator, and the body after it stays plain.
        Spanned review = (Spanned) ((TextView) list(a).getChildAt(0).findViewById(R.id.textView_review_title)).getText();
        StyleSpan bold = review.getSpans(0, review.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("A quiet, moving journey : ", review.subSequence(review.getSpanStart(bold), review.getSpanEnd(bold)).toString());

        tap(a, R.id.button_videos);
        RecyclerView videos = a.findViewById(R.id.recycler_view_videos);
        List<String> ids = new ArrayList<>();
        // Thumbnails bind asynchronously. The ids are rebuilt on every poll until both videos are
        // present in order.
        AppHost.idleUntil(() -> {
            ids.clear();
            for (int i = 0; i < videos.getChildCount(); i++) {
                ids.add(((YouTubeThumbnailView) videos.getChildAt(i).findViewById(R.id.youtube_thumbnail_view)).getVideoId());
            }
            return ids.equals(Arrays.asList("vid101a", "vid101b"));
        });
        videos.getChildAt(1).findViewById(R.id.youtube_thumbnail_view).performClick();
        // Tapping a thumbnail starts an intent whose data is the vnd.youtube: scheme followed by
        // that video's id.
        assertEquals("vnd.youtube:vid101b", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void watchlistToggleAndShareOnFacebook() {
        MovieDetailActivity a = open(MOVIE, true);
        TextView watchlist = a.findViewById(R.id.button_watchlist);
        assertEquals("Add to Watchlist", watchlist.getText().toString());
        // Each tap flips the button text. A new WatchlistStore instance is used to confirm that
        // 101 was added and then removed again.
        tap(a, R.id.button_watchlist);
        assertEquals("Remove from Watchlist", watchlist.getText().toString());
        assertTrue(new WatchlistStore(a, a.getApplication()).contains("101"));
        tap(a, R.id.button_watchlist);
        assertEquals("Add to Watchlist", watchlist.getText().toString());
        assertTrue(new WatchlistStore(a, a.getApplication()).getWatchlist().isEmpty());

        tap(a, R.id.button_share);
        ((AlertDialog) AppHost.shownDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idleUntil(() -> "Movie successfully shared in facebook.".equals(ShadowToast.getTextOfLatestToast()));
        Feed feed = SimpleFacebook.getPublishedFeeds().get(0);
        assertEquals("The Last Bus to Pokhara", feed.getName());
        assertEquals("http://api.example/api/v1/share/101", feed.getLink());
    }
}
