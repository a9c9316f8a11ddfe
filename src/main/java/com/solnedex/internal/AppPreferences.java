/*
 * Static helpers that read and write three values in one private shared-preferences file. Nothing
 * is cached, so every call opens the preferences again and every setter writes at once through
 * apply().
 */
package com.solnedex.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: privacy acceptance, whether the drawer was learned, and the push
 * registration id.
 */
public final class AppPreferences {

    /**
     * The keys under which the three values live in the same file; renaming one strands any value
     * already stored under the old key.
     */
    private static final String DIALOG_ACCEPTED = "privacy_dialog_accepted";
    private static final String DRAWER_LEARNED = "navigation_drawer_learned";
    private static final String REGISTRATION_ID = "registration_id";

    private AppPreferences() {
    }

    private static SharedPreferences preferences(Context context) {
        // Every helper uses this one file name, so the three values are always stored together.
        return context.getSharedPreferences("showtime_preferences", Context.MODE_PRIVATE);
    }

    public static void setDialogAccepted(Context context, boolean accepted) {
        // apply() updates memory at once and writes to disk in the background, so a read made
        // right after sees the new value.
        preferences(context).edit().putBoolean(DIALOG_ACCEPTED, accepted).apply();
    }

    public static boolean isPrivacyAccepted(Context context) {
        // Defaults to false, so on a fresh install the privacy dialog counts as not accepted.
        return preferences(context).getBoolean(DIALOG_ACCEPTED, false);
    }

    public static void setDrawerLearned(Context context, boolean learned) {
        preferences(context).edit().putBoolean(DRAWER_LEARNED, learned).apply();
    }

    public static boolean isDrawerLearned(Context context) {
        return preferences(context).getBoolean(DRAWER_LEARNED, false);
    }

    public static void storeRegistrationId(Context context, String registrationId) {
        preferences(context).edit().putString(REGISTRATION_ID, registrationId).apply();
    }

    /**
     * Returns "" when no id is stored.
     */
    public static String getRegistrationId(Context context) {
        return preferences(context).getString(REGISTRATION_ID, "");
    }
}
