/*
 * Drives MainActivity under Robolectric and checks what the main section shows from the content
 * server's replies. It covers the auto-scrolling banner pager and the in-app message, the
 * analytics hit sent for an empty message reply, rebinding in MovieListAdapter and an empty
 * infinite BannerAdapter, the two movie tab lists and taps on their rows, and the offline screen.
 * Every activity test builds a fresh MainActivity through start() and waits with AppHost.idleUntil
 * for the asynchronous loads instead of idling for a fixed time. The h640dp qualifier fixes the
 * screen height, which affects how many rows are laid out and so what visibleTexts can return.
 */
package mobi.obverio.showtime;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.solnedex.internal.Movie;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import mobi.obverio.showtime.activity.MainActivity;
import mobi.obverio.showtime.activity.MovieDetailActivity;
import mobi.obverio.showtime.adapter.BannerAdapter;
import mobi.obverio.showtime.adapter.MovieListAdapter;
import mobi.obverio.showtime.application.ApplicationStateStore;
import mobi.obverio.showtime.application.TrackerType;
import mobi.obverio.showtime.fragment.MainFragment;

/**
 * The main section as the content server fills it: banner carousel, in-app message, the two movie
 * tabs, and what it shows with no network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class MainSectionTest {

    /**
     * Builds MainActivity from a MAIN/LAUNCHER intent and runs it through create, start and resume
     * with setup(). The other test classes call this too, so each call yields a new activity on
     * the same application, and state that an earlier start persisted is still there.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    @Test
    public void bannersScrollAndOpenTheirLinksAndMessageShows() {
        MainActivity a = start();
        ViewPager banners = a.findViewById(R.id.view_pager_auto_scroll);
        View message = a.findViewById(R.id.layout_in_app_message);
        // Banners and the message arrive asynchronously, so the looper is polled until both are
        // up. isShown() also needs every ancestor to be visible, so it is stricter than a
        // visibility check on the view alone.
        AppHost.idleUntil(() -> banners.getVisibility() == View.VISIBLE && message.isShown());
        assertEquals(asList("Show times are updated every morning at 9 AM."), AppHost.visibleTexts(message));
        // Moving the main looper's clock forward 2.1 seconds has to let exactly one auto-scroll
        // step fire, taking the pager from page 0 to page 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, banners.getCurrentItem());
        // Pages 0..2 now exist, one per banner; the one whose link is "" opens nothing.
        assertEquals(3, banners.getChildCount());
        // Collects the data URI of every activity started by clicking each page. The inner loop
        // drains the started-activity queue, so a click that starts nothing adds nothing and a
        // click that starts several adds them all.
        ArrayList<String> opened = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            banners.getChildAt(i).performClick();
            for (Intent in; (in = shadowOf(a).getNextStartedActivity()) != null; ) {
                assertEquals(Intent.ACTION_VIEW, in.getAction());
                opened.add(in.getDataString());
            }
        }
        // Three banners produce only two links, because the banner with the empty link must start
        // nothing. The URIs are compared as sets so the order of the pager's child views does not
        // matter.
        assertEquals(2, opened.size());
        assertEquals(new HashSet<>(asList("http://www.cinema-app.example/offer",
                "http://www.cinema-app.example/festival")), new HashSet<>(opened));
    }

    @Test
    public void emptyMessageReplyIsTrackedAsServerError() throws IOException {
        // For the scope of this block, requests to the API host go to AppHost.emptyReplyServer().
        // Try-with-resources closes the Route, even when an assertion fails.
        try (AppHost.Route route = new AppHost.Route("api.cinema-app.example", AppHost.emptyReplyServer())) {
            MainActivity a = start();
            // The failed message load can only be observed through analytics. The test waits until
            // the app tracker has sent a hit whose exception description (&exd) is the
            // server-error text.
            AppHost.idleUntil(() -> ((ApplicationStateStore) a.getApplication()).getTracker(TrackerType.APP_TRACKER)
                    .getSentHits().stream()
                    .anyMatch(h -> "Problem getting in-app message due to server error".equals(h.get("&exd"))));
            // After the failed load the message layout must stay hidden rather than show empty.
            assertFalse(a.findViewById(R.id.layout_in_app_message).isShown());
        }
    }

    @Test
    public void recycledCardShowsItsOwnMovieAndEmptyCarouselShowsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // Two movies parsed with Gson. The first has a rating and a poster URL; the second has
        // only a title and a genre. Rebinding the same holder to the second movie must therefore
        // clear everything the first one set.
        MovieListAdapter adapter = new MovieListAdapter(asList(new Gson().fromJson("[{\"title\":\"A\",\"rating\":\"7\","
                + "\"genre\":\"Drama\",\"imageUrl\":\"http://movies-api.example/images/poster-101.png\"},"
                + "{\"title\":\"B\",\"genre\":\"Comedy\"}]", Movie[].class)));
        // Binding one holder twice mimics RecyclerView recycling. The idle after each bind lets
        // any pending poster work for the first movie run before the second bind is checked.
        MovieListAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        adapter.onBindViewHolder(holder, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only B's title and genre may show: no rating and no text left over from A.
        assertEquals(asList("B", "Comedy"), AppHost.visibleTexts(holder.itemView));
        ImageView poster = holder.itemView.findViewById(R.id.imageView_listing_image);
        // With no imageUrl, the poster must fall back to default_banner_image even though the
        // first bind asked for a remote image.
        assertEquals(R.drawable.default_banner_image, shadowOf(poster.getDrawable()).getCreatedFromResId());

        // A bare Activity hosts the pager, so the adapter is tested without MainActivity.
        // measure() makes ViewPager populate its pages, and zero children shows that an infinite
        // adapter over an empty list creates no pages.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager carousel = new ViewPager(host);
        carousel.setAdapter(new BannerAdapter(host, new ArrayList<>()).setInfinite(true));
        host.setContentView(carousel);
        carousel.measure(0, 0);
        assertEquals(0, carousel.getChildCount());
    }

    @Test
    public void movieTabsListMoviesAndOpenTheTappedOne() {
        MainActivity a = start();
        MainFragment main = (MainFragment) a.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        RecyclerView[] lists = new RecyclerView[2];
        // The tab lists live in fragments tagged in FragmentPagerAdapter's
        // "android:switcher:<pager id>:<position>" form. The lookups run again on every poll
        // because the fragments and their views may not exist yet. The wait ends once each list
        // has at least two rows.
        AppHost.idleUntil(() -> {
            for (int i = 0; i < 2; i++) {
                lists[i] = main.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i)
                        .getView().findViewById(R.id.recycler_view_movie);
            }
            return lists[0].getChildCount() > 1 && lists[1].getChildCount() > 1;
        });
        // Seven texts from two rows: the first now-showing row shows title, rating, genre and
        // language, and the second has no rating.
        assertEquals(asList("The Last Bus to Pokhara", "7.9", "Drama", "Nepali", "Monsoon Letters", "Romance", "Nepali"),
                AppHost.visibleTexts(lists[0]));
        // The missing rating is hidden with GONE, not left as an empty view taking space.
        assertEquals(View.GONE, lists[0].getChildAt(1).findViewById(R.id.textView_movie_rating).getVisibility());
        String[] ids = {"102", "201"};
        for (int i = 0; i < 2; i++) {
            // Tab 0 taps its second row and tab 1 taps its first (1 - i). The tap is sent as a
            // DOWN then an UP event through the RecyclerView rather than performClick on the row,
            // with the looper idled in between.
            View item = lists[i].getChildAt(1 - i);
            MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, item.getX() + 5, item.getY() + 5, 0);
            lists[i].dispatchTouchEvent(e);
            shadowOf(getMainLooper()).idle();
            e.setAction(MotionEvent.ACTION_UP);
            lists[i].dispatchTouchEvent(e);
            Intent detail = shadowOf(a).getNextStartedActivity();
            assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(ids[i], detail.getStringExtra("id"));
            assertTrue(detail.getStringExtra("movie").contains("\"id\":\"" + ids[i] + "\""));
            // The default passed is the opposite of the expected value, so a missing now_showing
            // extra fails. The extra must be true from the first tab and false from the second.
            assertEquals(i == 0, detail.getBooleanExtra("now_showing", i != 0));
        }
    }

    @Test
    public void withoutNetworkShowsNoConnection() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info, the device looks offline before the activity starts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity a = start();
        shadowOf(getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        View content = a.findViewById(android.R.id.content);
        // The "No connection" view is matched by its content description, not by its text.
        content.findViewsWithText(found, "No connection", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(found.get(0).isShown());
        assertTrue(AppHost.visibleTexts(content).contains("Please check your internet connection and try again."));
    }
}
