/*
 * build() places the overlay at the target, then posts show() to the main looper after the delay,
 * which is zero unless set.
 */
package com.solnedex.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the tutorial library's builder: creates an overlay and shows it after a delay.
 */
public class TutorialOverlayBuilder {
    private final Activity activity;
    private final boolean dimBackground;
    private TutorialTarget target;
    private View.OnClickListener listener;
    private long delay;

    public TutorialOverlayBuilder(Activity activity, boolean dimBackground) {
        this.activity = activity;
        this.dimBackground = dimBackground;
    }

    public TutorialOverlayBuilder setTarget(TutorialTarget target) {
        this.target = target;
        return this;
    }

    public TutorialOverlayBuilder setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public TutorialOverlayBuilder setDelay(long millis) {
        this.delay = millis;
        return this;
    }

    public TutorialOverlay build() {
        final TutorialOverlay overlay = new TutorialOverlay(activity, dimBackground, listener);
        overlay.moveTo(target, false);
        new Handler(Looper.getMainLooper()).postDelayed(overlay::show, delay);
        return overlay;
    }
}
