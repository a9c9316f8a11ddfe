package mobi.obverio.showtime.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded() makes the ad container visible and a failed load hides it, so a failed ad leaves
 * no empty space.
 */
class BannerAdListener extends AdListener {
    final MainActivity activity;

    BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.mLinearLayoutAds.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.mLinearLayoutAds.setVisibility(View.GONE);
    }
}
