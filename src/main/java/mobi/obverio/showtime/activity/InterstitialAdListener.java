/*
 * Ad listener for MainActivity's interstitial that only logs load success or failure; unlike
 * BannerAdListener it changes no views, and the error code is not logged.
 */
package mobi.obverio.showtime.activity;

import com.google.android.gms.ads.AdListener;

import mobi.obverio.showtime.util.AppLogger;

class InterstitialAdListener extends AdListener {
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        AppLogger.log("Interstitial ad loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        AppLogger.log("Interstitial failed to load");
    }
}
