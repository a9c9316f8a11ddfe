/*
 * Checks the shell of MainActivity around its sections. It covers the application's start-up (one
 * tracker per type, plus an ExceptionReporter that passes exceptions on to the previous default
 * handler), the navigation drawer switching the fragment in R.id.container and opening by itself
 * until the user has used it, the privacy dialog, the About, Advertise and Feedback drawer items,
 * the two-step tutorial, the order of back presses, and the ad bar. The small helpers wrap the
 * lookups these need. Several tests start MainActivity more than once in one application, so a
 * later start sees what an earlier one stored, such as the accepted privacy dialog or the learned
 * drawer.
 */
package mobi.obverio.showtime;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import mobi.obverio.showtime.activity.MainActivity;
import mobi.obverio.showtime.activity.SuggestionActivity;
import mobi.obverio.showtime.application.ApplicationStateStore;
import mobi.obverio.showtime.application.TestApplicationStateStore;
import mobi.obverio.showtime.application.TrackerType;
import mobi.obverio.showtime.fragment.MainFragment;
import mobi.obverio.showtime.fragment.TopMoviesFragment;

/**
 * The main screen around its sections: application start, drawer, privacy dialog, drawer items,
 * tutorial, back and the ad bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /** The app, started after a recording handler became the default uncaught-exception handler. */
    public static class RecordingApp extends TestApplicationStateStore {
        /**
         * The default handler in place before the app ran. The test restores it afterwards so
         * later tests run with the original handler.
         */
        static Thread.UncaughtExceptionHandler before;
        /**
         * Whatever throwable reaches the recording handler. It proves the app's reporter passes
         * exceptions on to the handler that was the default when it was installed.
         */
        static Throwable handed;

        @Override
        public void onCreate() {
            before = Thread.getDefaultUncaughtExceptionHandler();
            // Installed before super.onCreate so that the app's own handler finds this one as the
            // previous default and chains to it.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed = e);
            super.onCreate();
        }
    }

    /**
     * Simulates a tap on drawer row i, passing i as both position and id. AppHost.settle then lets
     * the section change and the drawer closing finish.
     */
    static void choose(MainActivity a, int i) {
        ListView list = a.findViewById(R.id.navigation_list);
        list.performItemClick(list.getChildAt(i), i, i);
        AppHost.settle(a);
    }

    static boolean drawerOpen(MainActivity a) {
        return ((DrawerLayout) a.findViewById(R.id.drawer_layout)).isDrawerOpen(a.findViewById(R.id.navigation_drawer));
    }

    /**
     * Returns the first match. When nothing matches, get(0) throws IndexOutOfBoundsException,
     * which fails the test.
     */
    static View find(View root, String text, int flag) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, flag);
        return found.get(0);
    }

    /**
     * Visible texts of the dialog AppHost.shownDialog() reports, read from its window's decor
     * view.
     */
    static List<String> dialogTexts() {
        return AppHost.visibleTexts(AppHost.shownDialog().getWindow().getDecorView());
    }

    static Object section(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    @Config(application = RecordingApp.class)
    public void appStartReportsUncaughtExceptionsAndHandsThemOn() throws Exception {
        ApplicationStateStore app = (ApplicationStateStore) RuntimeEnvironment.getApplication();
        HashSet<Tracker> trackers = new HashSet<>();
        for (TrackerType type : TrackerType.values()) {
            // Repeated calls for one type must return the same tracker, and across all types there
            // must be exactly three distinct trackers.
            assertSame(app.getTracker(type), app.getTracker(type));
            trackers.add(app.getTracker(type));
        }
        assertEquals(3, trackers.size());
        // The app's onCreate has replaced the recording handler with its ExceptionReporter.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionReporter);
        RuntimeException boom = new RuntimeException("boom");
        // An exception thrown on a fresh thread goes to the default handler. join() waits until
        // the handler has sent its hit and passed the exception on.
        Thread thread = new Thread(() -> {
            throw boom;
        });
        thread.start();
        thread.join();
        // Restored before the assertions so that a failing assertion does not leave the app's
        // handler installed for other tests.
        Thread.setDefaultUncaughtExceptionHandler(RecordingApp.before);
        List<Map<String, String>> hits = app.getTracker(TrackerType.APP_TRACKER).getSentHits();
        // The last hit must be an exception hit (&t) whose description (&exd) carries the
        // exception's message.
        Map<String, String> hit = hits.get(hits.size() - 1);
        assertEquals("exception", hit.get("&t"));
        assertTrue(hit.get("&exd").contains("boom"));
        assertSame(boom, RecordingApp.handed);
    }

    @Test
    public void drawerSwitchesSectionsAndOpensItselfUntilLearned() {
        MainActivity a = MainSectionTest.start();
        AppHost.settle(a);
        assertEquals(asList(a.getResources().getStringArray(R.array.drawer_titles)),
                AppHost.visibleTexts(a.findViewById(R.id.navigation_list)));
        // The drawer opens by itself on the first start and again on a second start. After the
        // user has chosen a section and reopened the drawer from the toolbar, a further start
        // keeps it closed.
        assertTrue(drawerOpen(a));
        assertTrue(drawerOpen(MainSectionTest.start()));
        choose(a, 1);
        Object top = section(a);
        assertTrue(top instanceof TopMoviesFragment);
        assertFalse(drawerOpen(a));
        assertEquals("Top Movies", a.getSupportActionBar().getTitle());
        // The toolbar's navigation button is found by its content description, since it has no
        // text.
        find(a.findViewById(R.id.toolbar), "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).performClick();
        AppHost.settle(a);
        assertTrue(drawerOpen(a));
        choose(a, 1);
        // Choosing the section that is already shown keeps the same fragment instance and only
        // closes the drawer.
        assertSame(top, section(a));
        assertFalse(drawerOpen(a));
        MainActivity again = MainSectionTest.start();
        AppHost.settle(a);
        assertFalse(drawerOpen(again));
    }

    @Test
    public void privacyOkIsRememberedAndCancelLeaves() {
        // Cancel must finish the activity without remembering anything, so the next start shows
        // the dialog again. OK dismisses it and is stored, so a third start shows no dialog.
        MainActivity a = MainSectionTest.start();
        ((AlertDialog) AppHost.shownDialog()).getButton(BUTTON_NEGATIVE).performClick();
        AppHost.settle(a);
        assertTrue(a.isFinishing());
        MainSectionTest.start();
        ((AlertDialog) AppHost.shownDialog()).getButton(BUTTON_POSITIVE).performClick();
        AppHost.settle(a);
        assertNull(AppHost.shownDialog());
        MainSectionTest.start();
        AppHost.settle(a);
        assertNull(AppHost.shownDialog());
    }

    @Test
    public void drawerItemsOpenAboutAdvertiseAndFeedback() {
        MainActivity a = MainSectionTest.start();
        // The first two items must show a dialog containing their title. Only the third (Feedback)
        // starts an activity, SuggestionActivity, so the started-activity check runs once after
        // the loop.
        int[] items = {R.id.navigation_item_about, R.id.navigation_item_advertise_with_us, R.id.navigation_item_feedback};
        String[] titles = {"About us", "Advertise with us"};
        for (int i = 0; i < 3; i++) {
            a.findViewById(items[i]).performClick();
            shadowOf(getMainLooper()).idle();
            if (i < 2) {
                assertTrue(dialogTexts().contains(titles[i]));
            }
        }
        assertEquals(SuggestionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tutorialWalksTheTwoTabs() {
        MainActivity a = MainSectionTest.start();
        View content = a.findViewById(android.R.id.content);
        // The tutorial is waited for until the banner pager is shown. Its first step carries the
        // update text and a Next button.
        AppHost.idleUntil(() -> a.findViewById(R.id.view_pager_auto_scroll).isShown());
        AppHost.settle(a);
        assertTrue(AppHost.visibleTexts(content).contains(
                "Get the latest update on the new movie(s) and the halls showcasing them."));
        TextView button = (TextView) find(content, "Next", View.FIND_VIEWS_WITH_TEXT);
        // Next moves the tab pager to page 1 and turns the same button into Close.
        button.performClick();
        AppHost.settle(a);
        assertEquals("Close", button.getText());
        assertEquals(1, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        // Child 0 of the tab layout is its strip of tabs, and child 1 of that strip is the second
        // tab. The button's container must sit with its left edge on that tab's left edge and its
        // top at the tab's bottom.
        View tab = ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1);
        int[] box = new int[2];
        int[] target = new int[2];
        ((View) button.getParent()).getLocationInWindow(box);
        tab.getLocationInWindow(target);
        assertEquals(target[0], box[0]);
        assertEquals(target[1] + tab.getHeight(), box[1]);
        button.performClick();
        // Close hides the tutorial.
        assertFalse(button.isShown());
    }

    @Test
    public void backClosesDrawerThenGoesHomeThenShowsAdAndLeaves() {
        MainActivity a = MainSectionTest.start();
        // Waits for the "Interstitial ad loaded" log under the Showtime tag, so the last back
        // press has an ad to show.
        AppHost.idleUntil(() -> ShadowLog.getLogsForTag("Showtime").stream()
                .anyMatch(l -> l.msg.equals("Interstitial ad loaded")));
        // Back acts in order. The first press only closes the open drawer. From another section it
        // returns to MainFragment without finishing. From the main section it shows the
        // Advertisement dialog and finishes.
        assertTrue(drawerOpen(a));
        a.onBackPressed();
        AppHost.settle(a);
        assertFalse(drawerOpen(a));
        choose(a, 1);
        a.onBackPressed();
        AppHost.settle(a);
        assertTrue(section(a) instanceof MainFragment);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(dialogTexts().contains("Advertisement"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void adBarShowsOnlyInTheWatchlist() {
        MainActivity a = MainSectionTest.start();
        ApplicationStateStore app = (ApplicationStateStore) a.getApplication();
        // The banner ad is loaded into the application object asynchronously, so the ad bar is
        // only checked once it exists.
        AppHost.idleUntil(() -> app.getBannerAd() != null);
        View ads = a.findViewById(R.id.linearLayout_ads);
        // Section 2 shows the ad bar with its "Ad" label. Switching to section 1, or to section 0
        // after 2, must leave the bar GONE.
        choose(a, 2);
        assertEquals(asList("Ad"), AppHost.visibleTexts(ads));
        choose(a, 1);
        assertEquals(View.GONE, ads.getVisibility());
        choose(a, 2);
        choose(a, 0);
        assertEquals(View.GONE, ads.getVisibility());
    }
}
