package mobi.obverio.showtime.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tapping the already selected position calls i on navigationLayout instead of reselecting. Any
 * other position goes to selectItem.
 */
class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == activity.selectedPosition) {
            activity.drawerLayout.i(activity.navigationLayout);
        } else {
            activity.selectItem(position);
        }
    }
}
