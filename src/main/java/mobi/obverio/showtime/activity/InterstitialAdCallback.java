/*
 * Handles an Ion reply parsed as BannerAd. An enabled reply passes its ad unit ID to
 * MainActivity.loadInterstitialAd; a null reply, a disabled reply or an exception only logs and
 * reports an error to analytics, each with its own message.
 */
package mobi.obverio.showtime.activity;

import com.koushikdutta.async.future.FutureCallback;
import com.solnedex.internal.BannerAd;

import mobi.obverio.showtime.util.Analytics;
import mobi.obverio.showtime.util.AppLogger;

/**
 * Decides from the fetched BannerAd whether MainActivity loads an interstitial.
 */
class InterstitialAdCallback implements FutureCallback {
    final MainActivity activity;

    InterstitialAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Exception e, Object o) {

        // The cast relies on the request being typed as BannerAd; a null result casts to null and
        // is handled as a server error below.
        onInterstitialResult(e, (BannerAd) o);

    }

    public void onInterstitialResult(Exception e, BannerAd interstitialResponse) {

        if (e == null) {

            // A call that succeeded but produced no parsed body counts as a server error.
            if (interstitialResponse == null) {

                Analytics.trackError(activity.getApplication(), "Problem getting interstitial ad due to server error", false);

            } else {

                // Only an enabled reply loads an ad; the unit ID is passed on without any check.
                if (interstitialResponse.isEnabled()) {

                    String unitId = interstitialResponse.getAdUnitId();

                    activity.loadInterstitialAd(unitId);

                } else {

                    AppLogger.log("Ad displaying is false.");

                    Analytics.trackError(activity.getApplication(), "Interstitial ad disabled", false);
                }

            }

        } else {

            AppLogger.log("Exception while fetching banner ad id :: "
                    + e.getLocalizedMessage());

            Analytics.trackError(activity.getApplication(), "Problem getting interstitial ad due to other reason", false);

        }
    }
}
