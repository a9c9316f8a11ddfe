/*
 * Logs debug messages under one fixed tag. String.valueOf makes a null message log as "null"
 * instead of failing.
 */
package mobi.obverio.showtime.util;

import android.util.Log;

/**
 * Writes the app's debug messages to the log.
 */
public final class AppLogger {

    private static final String TAG = "Showtime";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
