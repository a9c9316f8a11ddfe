package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ads library's banner view (plain stand-in): loading shows a placeholder
 * banner and reports to the listener.
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad: a placeholder banner for a non-empty unit id, else a failure. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A missing unit id yields a failure callback and a missing size falls back to
            // SMART_BANNER, where the ads library's loadAd throws IllegalStateException if either
            // is unset.
            if (TextUtils.isEmpty(adUnitId)) {
                if (listener != null) {
                    listener.onAdFailedToLoad(1);
                }
                return;
            }
            TextView banner = new TextView(getContext());
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.DKGRAY);
            banner.setTextColor(Color.WHITE);
            removeAllViews();
            float d = getResources().getDisplayMetrics().density;
            AdSize size = adSize != null ? adSize : AdSize.SMART_BANNER;
            addView(banner, new LayoutParams((int) (size.getWidth() * d),
                    (int) (size.getHeight() * d), Gravity.CENTER));
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
