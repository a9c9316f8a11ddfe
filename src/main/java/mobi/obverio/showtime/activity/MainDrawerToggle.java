package mobi.obverio.showtime.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.solnedex.internal.AppPreferences;

/**
 * Switches the action bar title between currentTitle when the drawer closes and drawerTitle when
 * it opens. The options menu is rebuilt each time.
 */
class MainDrawerToggle extends ActionBarDrawerToggle {

    final MainActivity activity;

    MainDrawerToggle(MainActivity activity, Activity drawerToggleActivity, DrawerLayout drawerLayout,
                     Toolbar toolBar, int openResource, int closeResource) {
        super(drawerToggleActivity, drawerLayout, toolBar, openResource, closeResource);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);

        // Set the title on the action bar when drawer closes
        activity.getSupportActionBar().setTitle(activity.currentTitle);

        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);

        // Only the first opening while drawerLearned is false stores the drawer-learned
        // preference. Later openings skip the write.
        if (!activity.drawerLearned) {
            activity.drawerLearned = true;
            AppPreferences.setDrawerLearned(activity, true);
        }

        // Set the title on the action bar when drawer opens
        activity.getSupportActionBar().setTitle(activity.drawerTitle);

        activity.invalidateOptionsMenu();
    }

}
