package com.solnedex.internal;

import android.content.Context;
import android.content.res.XmlResourceParser;
import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for the analytics library's entry point: hands out trackers that record hits in
 * memory.
 */
public class AnalyticsManager {
    private static AnalyticsManager instance;
    private final Context context;
    boolean dryRun;
    int dispatchPeriod;

    private AnalyticsManager(Context context) {
        this.context = context;
    }

    public static synchronized AnalyticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsManager(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public void setLocalDispatchPeriod(int seconds) {
        this.dispatchPeriod = seconds;
    }

    public AnalyticsTracker newTracker(String trackingId) {
        return new AnalyticsTracker(this, trackingId);
    }

    /** Reads the tracking id from a string named ga_trackingId in the XML resource. */
    public AnalyticsTracker newTrackerFromXml(int xmlResId) {
        String id = "";
        try {
            XmlResourceParser p = context.getResources().getXml(xmlResId);
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG && "string".equals(p.getName())
                        && "ga_trackingId".equals(p.getAttributeValue(null, "name"))) {
                    id = p.nextText().trim();
                    break;
                }
            }
            p.close();
        } catch (Exception ex) {
            android.util.Log.w("AnalyticsManager", "Cannot read tracker xml", ex);
        }
        return new AnalyticsTracker(this, id);
    }
}
