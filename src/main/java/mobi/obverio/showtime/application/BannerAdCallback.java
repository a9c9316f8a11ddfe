/*
 * Receives the result of the asynchronous banner ad download and either stores the ad on the
 * application object or reports why there is none. Ion calls onCompleted, which only forwards to
 * onBannerAdResult.
 */
package mobi.obverio.showtime.application;

import com.koushikdutta.async.future.FutureCallback;
import com.solnedex.internal.BannerAd;

import mobi.obverio.showtime.util.Analytics;
import mobi.obverio.showtime.util.AppLogger;

class BannerAdCallback implements FutureCallback<BannerAd> {

    final ApplicationStateStore store;

    BannerAdCallback(final ApplicationStateStore store) {
        this.store = store;
    }

    /**
     * Three outcomes: no exception with a result stores the ad; no exception with a null result is
     * reported as a server error; any exception is logged and reported as another failure. In both
     * failure cases the stored ad is left unchanged.
     */
    public void onBannerAdResult(final Exception e, final BannerAd result) {
        if (e == null) {
            if (result == null) {
                String description = "Problem in getting Banner ad id due to server error";
                Analytics.sendErrorDescription(store, description, false);
            } else {
                store.setBannerAd(result);
            }
        } else {
            AppLogger.log("Exception while fetching banner ad id :: " + e.getLocalizedMessage());
            Analytics.sendErrorDescription(store, "Problem in getting Banner ad id due to other reason", false);
        }
    }

    @Override
    public void onCompleted(Exception e, BannerAd result) {
        onBannerAdResult(e, result);
    }
}
