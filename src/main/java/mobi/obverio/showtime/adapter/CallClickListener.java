/*
 * Handles a tap on a show time's call button. It reads the phone number at the stored position and
 * records an analytics event. It dials through the adapter when the device can place calls and the
 * number is non-empty, and otherwise shows a snack bar message.
 */
package mobi.obverio.showtime.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import mobi.obverio.showtime.activity.MovieDetailActivity;
import mobi.obverio.showtime.util.AdUtils;
import mobi.obverio.showtime.util.Analytics;

class CallClickListener implements View.OnClickListener {
    final int position;
    final ShowTimeListAdapter adapter;

    CallClickListener(ShowTimeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final String number = this.adapter.getShowTime(this.position).getPhoneNumber();
        Analytics.trackEvent(((Activity) this.adapter.context).getApplication(), "MOVIE SHOW TIME FRAGMENT", "MOVIE BOOK INTERACTION", "CALL HALL FOR MOVIE BOOKING", null);
        // A device that cannot call gets the snack bar even when a number exists; that branch
        // needs the context to be a MovieDetailActivity.
        if (AdUtils.canMakeCalls(this.adapter.context)) {
            if (!TextUtils.isEmpty(number)) {
                this.adapter.dialNumber(number);
            }
        } else {
            ((MovieDetailActivity) this.adapter.context).getSnackBar().show("Sorry your device does not support call.", (short) 3500);
        }
    }
}
