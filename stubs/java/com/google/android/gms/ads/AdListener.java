package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's listener: onAdLoaded() reports a loaded ad.
 */
public abstract class AdListener {

    /**
     * Has no onAdOpened, onAdClosed or onAdLeftApplication, which the ads library's AdListener
     * offers.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
