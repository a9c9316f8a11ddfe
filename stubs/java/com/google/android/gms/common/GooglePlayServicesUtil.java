package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the Play Services availability check: reports a settable status code.
 */
public class GooglePlayServicesUtil {
    private static int availability;

    public static int isGooglePlayServicesAvailable(Context context) {
        // Returns the stored code, 0 until set, rather than checking the device.
        return availability;
    }

    public static void setAvailability(int code) {
        availability = code;
    }

    /** True for missing (1), update required (2), disabled (3) and invalid (9). */
    public static boolean isUserRecoverableError(int code) {
        return code == 1 || code == 2 || code == 3 || code == 9;
    }

    public static Dialog getErrorDialog(int code, Activity activity, int requestCode) {
        // requestCode is ignored.
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services are not available (code " + code + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
