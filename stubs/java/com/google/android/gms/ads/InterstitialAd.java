package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the ads library's interstitial ad (plain stand-in): a loaded ad is shown as a
 * simple dialog.
 */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void setAdListener(AdListener l) {
        this.listener = l;
    }

    /** Loads the ad: succeeds for a non-empty unit id. */
    public void loadAd(AdRequest r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // An empty unit id yields a failure callback, where the ads library throws
            // IllegalStateException.
            loaded = !TextUtils.isEmpty(adUnitId);
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(1);
            }
        });
    }

    /** Whether an ad is loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show() {
        if (loaded) {
            // Shows a plain dialog, not the library's full-screen ad.
            new AlertDialog.Builder(context)
                    .setTitle("Advertisement")
                    .setMessage(adUnitId)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
