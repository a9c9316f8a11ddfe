package com.google.android.gms.analytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics library's tracker: records sent hits in memory and logs them.
 */
public class Tracker {
    private final GoogleAnalytics manager;
    private final String trackingId;
    private final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();
    private String screenName;

    Tracker(GoogleAnalytics manager, String trackingId) {
        this.manager = manager;
        this.trackingId = trackingId;
    }

    public void setScreenName(String name) {
        this.screenName = name;
    }

    /** Records the hit with the tracking id and current screen name. */
    public synchronized void send(Map<String, String> hit) {
        Map<String, String> h = new HashMap<String, String>(hit);
        if (screenName != null) {
            h.put("&cd", screenName);
        }
        h.put("&tid", trackingId);
        // Kept in memory only, where the library sends the hit to Google Analytics.
        sentHits.add(h);
        if (!manager.dryRun) {
            Log.d("Tracker", "hit " + h);
        }
    }

    /**
     * getSentHits has no library counterpart.
     */
    public synchronized List<Map<String, String>> getSentHits() {
        return sentHits;
    }
}
