/*
 * Launches MainActivity as the launcher would and prints what a user would see: the action bar
 * title, the drawer's entries, the texts in the content container, and the texts of any dialog
 * still showing. The test makes no assertions, so it serves as a quick look at the screen.
 */
package mobi.obverio.showtime;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.obverio.showtime.activity.MainActivity;

/**
 * Starts the app as Android does (the manifest's application, then the launcher activity) and
 * prints what the screen shows. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup takes the activity through create, start and resume, running the application
        // first, as a real launch does.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        long end = System.currentTimeMillis() + 3000;
        // The condition turns true only as time passes, so this idles the looper for about 3 s and
        // lets startup requests answer, without ever failing.
        AppHost.idleUntil(() -> System.currentTimeMillis() > end);
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        // The drawer lists the adapter's own items, printed with their toString.
        ListView drawer = activity.findViewById(R.id.navigation_list);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            System.out.println("Drawer: " + drawer.getAdapter().getItem(i));
        }
        for (String text : AppHost.visibleTexts(activity.findViewById(R.id.container))) {
            System.out.println("Screen: " + text);
        }
        Dialog dialog = AppHost.shownDialog();
        // shownDialog returns null when no dialog is showing, so this part prints nothing in that
        // case.
        if (dialog != null) {
            for (String text : AppHost.visibleTexts(dialog.getWindow().getDecorView())) {
                System.out.println("Dialog: " + text);
            }
        }
    }
}
