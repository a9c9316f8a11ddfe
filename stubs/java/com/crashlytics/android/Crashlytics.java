package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Crashlytics crash reporter (plain stand-in): only logs that it started.
 */
public class Crashlytics {

    public static void start(Context context) {
        // Installs no crash handler, unlike the library.
        Log.i("Crashlytics", "Crash reporting started (stand-in, nothing installed)");
    }
}
