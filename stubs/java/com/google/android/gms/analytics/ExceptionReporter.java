package com.google.android.gms.analytics;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics library's exception reporter: sends an exception hit for an
 * uncaught exception, then passes it on to the previous handler.
 */
public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler original;

    public ExceptionReporter(Tracker tracker,
            Thread.UncaughtExceptionHandler original, Context context) {
        this.tracker = tracker;
        this.original = original;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("&t", "exception");
        // The description format differs from the library's, which uses an ExceptionParser, and
        // the context is not kept.
        hit.put("&exd", e.getClass().getSimpleName() + " in thread " + t.getName() + ": "
                + e.getMessage());
        hit.put("&exf", "1");
        tracker.send(hit);
        if (original != null) {
            original.uncaughtException(t, e);
        }
    }
}
