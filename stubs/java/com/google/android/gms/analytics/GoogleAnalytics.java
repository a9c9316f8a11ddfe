package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for the analytics library's entry point: hands out trackers that record hits in
 * memory.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;
    boolean dryRun;
    int dispatchPeriod;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public void setLocalDispatchPeriod(int seconds) {
        // Only stored: hits are never dispatched, whereas the library sends them at this interval.
        this.dispatchPeriod = seconds;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    /** Reads the tracking id from a string named ga_trackingId in the XML resource. */
    public Tracker newTracker(int xmlResId) {
        String id = "";
        try {
            XmlResourceParser p = context.getResources().getXml(xmlResId);
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                // Only ga_trackingId is read; the library also applies the file's other settings.
                if (e == XmlPullParser.START_TAG && "string".equals(p.getName())
                        && "ga_trackingId".equals(p.getAttributeValue(null, "name"))) {
                    id = p.nextText().trim();
                    break;
                }
            }
            p.close();
        } catch (Exception ex) {
            android.util.Log.w("GoogleAnalytics", "Cannot read tracker xml", ex);
        }
        return new Tracker(this, id);
    }
}
