/*
 * Opens the booking link for one show time row. On each click it reads the URL at the stored
 * position, records an analytics event, and calls openUrl only when the URL is non-empty.
 */
package mobi.obverio.showtime.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import mobi.obverio.showtime.util.Analytics;

class BrowserClickListener implements View.OnClickListener {
    final int position;
    final ShowTimeListAdapter adapter;

    BrowserClickListener(ShowTimeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final String url = this.adapter.getShowTime(this.position).getBookingUrl();
        // The event is recorded before the empty check, so taps on rows with no URL still count.
        Analytics.trackEvent(((Activity) this.adapter.context).getApplication(), "MOVIE SHOW TIME FRAGMENT", "MOVIE BOOK INTERACTION", "OPEN BROWSER FOR MOVIE BOOKING", null);
        if (!TextUtils.isEmpty(url)) {
            this.adapter.openUrl(url);
        }
    }
}
