/*
 * Ion's completion for the banner request. A reply without an error goes to showBanners even when
 * its banner list is null. An error or a missing reply is logged and reported to analytics, and
 * nothing is shown in its place.
 */
package mobi.obverio.showtime.fragment;

import com.koushikdutta.async.future.FutureCallback;
import com.solnedex.internal.BannerListResponse;

import mobi.obverio.showtime.util.Analytics;
import mobi.obverio.showtime.util.AppLogger;

/**
 * Shows the loaded banners on MainFragment; a failed load is logged and reported.
 */
class MainFragmentCallback implements FutureCallback<BannerListResponse> {

    final MainFragment fragment;

    MainFragmentCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted(Exception e, BannerListResponse result) {
        if (e == null && result != null) {
            fragment.showBanners(result.getBanners());
        } else {
            // e is null here only when the reply itself was null, which is logged as an empty
            // reply.
            AppLogger.log("Banners not loaded :: " + (e == null ? "empty reply" : e.getMessage()));
            Analytics.sendErrorDescription(fragment.getActivity(), "Problem in getting banners", false);
        }
    }
}
