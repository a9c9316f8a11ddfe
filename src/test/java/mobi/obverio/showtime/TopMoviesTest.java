/*
 * Drives MainActivity through the drawer into Top Movies and checks the category tabs, the trailer
 * cards in each tab and what a thumbnail tap does. Section 2 is picked before section 1, so the
 * test sees the ads bar go from visible to gone on the switch. Content arrives after the views
 * exist, so each step first waits with AppHost.idleUntil on the view state that the following
 * asserts read. The tap must start a view intent for the video and leave an event label naming the
 * action and the category as the newest analytics hit.
 */
package mobi.obverio.showtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.obverio.showtime.activity.MainActivity;
import mobi.obverio.showtime.application.ApplicationStateStore;
import mobi.obverio.showtime.application.TrackerType;
import mobi.obverio.showtime.fragment.CategoryTopMovieFragment;
import mobi.obverio.showtime.fragment.TopMoviesFragment;

/**
 * The drawer's Top Movies section: a tab of trailer cards per category of the server's list.
 */
@RunWith(RobolectricTestRunner.class)
public class TopMoviesTest {

    @Test
    public void showsCategoriesOfTrailersAndPlaysTheTappedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        choose(main, 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout_ads).getVisibility());
        choose(main, 1);
        assertEquals("Top Movies", main.getSupportActionBar().getTitle());
        assertEquals(View.GONE, main.findViewById(R.id.linearLayout_ads).getVisibility());

        ViewPager pager = main.findViewById(R.id.pager);
        // The tabs and child pages are read through the pager's adapter, so nothing is checked
        // before the adapter is set.
        AppHost.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(Arrays.asList("Trending", "Classics"), AppHost.visibleTexts(main.findViewById(R.id.tabs)));
        // Index 0 is taken as Trending and index 1 as Classics, the tab order asserted above.
        List<Fragment> pages = main.getSupportFragmentManager().findFragmentByTag(TopMoviesFragment.TAG)
                .getChildFragmentManager().getFragments();
        assertTrue(pages.get(0) instanceof CategoryTopMovieFragment);
        RecyclerView trending = (RecyclerView) pages.get(0).getView();
        RecyclerView classics = (RecyclerView) pages.get(1).getView();
        // Waits for the last card each list is read at; a thumbnail only has a video id once its
        // loader has set one.
        AppHost.idleUntil(() -> videoId(classics, 0) != null && videoId(trending, 1) != null);
        assertEquals(Arrays.asList("Himalayan Highway - Trailer", "8.3", "A road trip across the mountains."),
                AppHost.visibleTexts(trending.getChildAt(0)));
        View city = trending.getChildAt(1);
        // With the rating view GONE, visibleTexts yields two texts for this card, against three
        // for the first card.
        assertEquals(View.GONE, city.findViewById(R.id.textView_movie_rating).getVisibility());
        assertEquals(Arrays.asList("City of Temples - Trailer", "A detective story in old Bhaktapur."),
                AppHost.visibleTexts(city));
        assertEquals("vid302a", videoId(trending, 1));
        assertEquals(Arrays.asList("The Valley Wedding - Trailer", "8.8", "A family comedy remembered by all."),
                AppHost.visibleTexts(classics.getChildAt(0)));
        assertEquals("vid401a", videoId(classics, 0));

        classics.getChildAt(0).findViewById(R.id.youtube_thumbnail_view).performClick();
        // The data is vnd.youtube: followed by the video id, so vid401a gives vnd.youtube:vid401a.
        assertEquals("vnd.youtube:vid401a", shadowOf(main).getNextStartedActivity().getDataString());
        List<Map<String, String>> hits = ((ApplicationStateStore) main.getApplication())
                .getTracker(TrackerType.APP_TRACKER).getSentHits();
        // The newest hit is last in the list, and &el is its event label.
        assertEquals("PLAY Classics", hits.get(hits.size() - 1).get("&el"));
    }

    /** Opens the drawer, taps the item and lets the drawer close, drawing the frames Robolectric does not. */
    static void choose(MainActivity main, int position) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        AppHost.settle(main);
        ListView drawer = main.findViewById(R.id.navigation_list);
        drawer.performItemClick(drawer.getChildAt(position), position, position);
        AppHost.settle(main);
    }

    /**
     * Returns null while the card at index i is not attached yet, which lets idleUntil keep
     * waiting instead of failing.
     */
    static String videoId(RecyclerView list, int i) {
        View card = list.getChildAt(i);
        return card == null ? null : ((YouTubeThumbnailView) card.findViewById(R.id.youtube_thumbnail_view)).getVideoId();
    }
}
