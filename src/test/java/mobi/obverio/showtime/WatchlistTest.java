/*
 * Fills the watchlist from the upcoming movies JSON, opens the watchlist section through the
 * drawer, and checks the first cards, the banner ad and the detail intent a tapped card starts. A
 * second test opens the section with nothing added and looks for the empty message. The movies are
 * stored before the activity is built, so they are present when the section first loads.
 */
package mobi.obverio.showtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.solnedex.internal.MovieListResponse;
import com.solnedex.internal.WatchlistStore;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.obverio.showtime.activity.MainActivity;
import mobi.obverio.showtime.activity.MovieDetailActivity;
import mobi.obverio.showtime.application.ApplicationStateStore;

/**
 * The drawer's "My Watchlist" section: the saved movies as cards under the banner ad, the empty
 * message, and a tap on a card opening the movie.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistTest {

    /** Starts the app once the banner ad setting has arrived and picks drawer section 2. */
    private static MainActivity openWatchlist() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleUntil(() -> ((ApplicationStateStore) activity.getApplication()).getBannerAd() != null);
        ListView drawer = activity.findViewById(R.id.navigation_list);
        // Unlike TopMoviesTest.choose, this does not open the drawer first; the row at position 2
        // is clicked with id 2.
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsSavedMoviesWithAdAndOpensTappedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The store is built on the same Application instance the activity will run in.
        WatchlistStore store = new WatchlistStore(app, app);
        String upcoming = Files.readString(Path.of("stubs/server/data/movies-api.example/api/v1/movies/upcoming.json"));
        new Gson().fromJson(upcoming, MovieListResponse.class).getMovies().forEach(store::add);
        MainActivity activity = openWatchlist();
        RecyclerView list = activity.findViewById(R.id.recycler_view_movie);
        // Only the first five visible texts are compared; later cards are not checked.
        assertEquals(List.of("Tea Garden Secrets", "7.1", "Mystery", "Nepali", "Paper Kites"),
                AppHost.visibleTexts(list).subList(0, 5));
        View ads = activity.findViewById(R.id.linearLayout_ads);
        assertEquals(View.VISIBLE, ads.getVisibility());
        // The text Ad is what the ads view shows after a load, so this confirms that a banner
        // loaded.
        assertEquals(List.of("Ad"), AppHost.visibleTexts(ads));

        View card = list.getChildAt(1);
        // getX and getY are relative to the parent, so this is the card's centre in the
        // RecyclerView's own coordinates, where its touch events are read.
        float x = card.getX() + card.getWidth() / 2f;
        float y = card.getY() + card.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and then an UP at the same point go through the list's touch handling rather than
        // a click on the card view, and the looper runs in between.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The card at index 1 opens movie id 202, which is passed as a string extra.
        assertEquals("202", detail.getStringExtra("id"));
    }

    @Test
    public void emptyWatchlistShowsMessage() {
        MainActivity activity = openWatchlist();
        assertTrue(AppHost.visibleTexts(activity.findViewById(R.id.container))
                .contains("Sorry, You haven’t chosen any movies on your watch list"));
    }
}
