/*
 * Builds analytics hits as parameter maps and sends them through the app tracker that the
 * application object hands out. Every public method gets the tracker anew from the Context it is
 * given, so any context works. The trackX methods only forward to the matching sendX method.
 */
package mobi.obverio.showtime.util;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

import mobi.obverio.showtime.application.ApplicationStateStore;
import mobi.obverio.showtime.application.TrackerType;

/**
 * Sends screen views, events and errors through the application's app tracker.
 */
public final class Analytics {

    private Analytics() {
    }

    private static Tracker tracker(Context context) {
        // getApplicationContext lets an activity or service context be passed. The cast throws
        // ClassCastException unless the application class implements ApplicationStateStore.
        return ((ApplicationStateStore) context.getApplicationContext())
                .getTracker(TrackerType.APP_TRACKER);
    }

    /**
     * Every hit starts with only its type under "&t". Callers then add their own parameters.
     */
    private static Map<String, String> hit(String type) {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("&t", type);
        return hit;
    }

    public static void trackEvent(Context context, String category, String action, String label,
                                  Long value) {
        Map<String, String> hit = hit("event");
        hit.put("&ec", category);
        hit.put("&ea", action);
        // The label is put even when null. Only the value below is optional.
        hit.put("&el", label);
        // A null value leaves the parameter out rather than sending "null".
        if (value != null) {
            hit.put("&ev", String.valueOf(value));
        }
        tracker(context).send(hit);
    }

    public static void sendScreenView(Context context, String screenName) {
        Tracker tracker = tracker(context);
        // The screen name stays set on the shared tracker, so later hits from it carry this name
        // too.
        tracker.setScreenName(screenName);
        tracker.send(hit("screenview"));
    }

    public static void trackScreen(Context context, String screenName) {
        // Same as sendScreenView.
        sendScreenView(context, screenName);
    }

    public static void sendErrorDescription(Context context, String description, boolean fatal) {
        Map<String, String> hit = hit("exception");
        hit.put("&exd", description);
        // The fatal flag is sent as "1" or "0".
        hit.put("&exf", fatal ? "1" : "0");
        tracker(context).send(hit);
    }

    public static void trackError(Context context, String description, boolean fatal) {
        // Same as sendErrorDescription.
        sendErrorDescription(context, description, fatal);
    }

    public static void sendException(Context context, Throwable throwable, boolean fatal) {
        // toString gives the class name and message, without the stack trace.
        sendErrorDescription(context, throwable.toString(), fatal);
    }

    public static void trackException(Context context, Throwable throwable, boolean fatal) {
        // Same as sendException.
        sendException(context, throwable, fatal);
    }
}
