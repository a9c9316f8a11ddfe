/*
 * Checks MainActivity's first launch under Robolectric: after setup and a drained main looper, the
 * navigation drawer holds three sections with Top Movies at position 1, and a dialog is already on
 * screen.
 */
package mobi.obverio.showtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mobi.obverio.showtime.activity.MainActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsDrawerSectionsAndPrivacyDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted to the main looper during setup, so the checks below
        // see its finished state.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.navigation_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Top Movies", list.getAdapter().getItem(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
