package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's listener: a() reports a loaded ad.
 */
public abstract class AdListener {

    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
