package mobi.obverio.showtime.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tapping the already selected position closes the drawer instead of reselecting. Any
 * other position goes to showFragment.
 */
class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == activity.selectedPosition) {
            activity.drawerLayout.closeDrawer(activity.navigationLayout);
        } else {
            activity.showFragment(position);
        }
    }
}
