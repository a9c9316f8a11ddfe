package com.solnedex.internal;

import android.app.Activity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Stand-in for the status bar tint helper: hands on to SystemBarTintManager.
 */
public class StatusBarTintHelper {
    private final SystemBarTintManager manager;

    public StatusBarTintHelper(Activity activity) {
        manager = new SystemBarTintManager(activity);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        manager.setStatusBarTintEnabled(enabled);
    }

    public void setStatusBarTintColor(int color) {
        manager.setStatusBarTintColor(color);
    }
}
