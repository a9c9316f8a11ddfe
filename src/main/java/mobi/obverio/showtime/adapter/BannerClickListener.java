/*
 * Handles a tap on one carousel banner. It maps the stored raw position back through
 * toRealPosition to find the banner in the adapter's shared list. When that banner's link is
 * non-empty, it records an analytics event and opens the link with a VIEW intent.
 */
package mobi.obverio.showtime.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import mobi.obverio.showtime.activity.MainActivity;
import mobi.obverio.showtime.util.Analytics;

class BannerClickListener implements View.OnClickListener {
    final int position;
    final BannerAdapter adapter;

    BannerClickListener(BannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(this.adapter.banners.get(this.adapter.toRealPosition(this.position)).getLinkUrl())) {
            // The adapter's context must be a MainActivity here, or this cast fails.
            Analytics.trackEvent(((MainActivity) this.adapter.context).getApplication(), "MAIN ACTIVITY", "BANNER INTERACTION", "BANNER CLICKED", null);
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.adapter.banners.get(this.adapter.toRealPosition(this.position)).getLinkUrl())));
        }
    }
}
