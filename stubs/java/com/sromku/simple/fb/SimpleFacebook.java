package com.sromku.simple.fb;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnPublishListener;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Simple Facebook library (plain sign-in and sharing stand-in): login succeeds
 * when an app id is configured and published feeds are kept in memory.
 */
public class SimpleFacebook {
    private static SimpleFacebookConfiguration configuration;
    private static final List<Feed> published = new ArrayList<Feed>();
    private static SimpleFacebook instance;
    private boolean loggedIn;

    public static void setConfiguration(SimpleFacebookConfiguration config) {
        configuration = config;
    }

    public static synchronized SimpleFacebook getInstance(Activity activity) {
        if (instance == null) {
            instance = new SimpleFacebook();
        }
        return instance;
    }

    /**
     * Succeeds whenever an app id is set, with none of the library's Facebook sign-in.
     */
    public void login(final OnLoginListener l) {
        if (configuration == null || TextUtils.isEmpty(configuration.getAppId())) {
            l.onFail("Not configured");
            return;
        }
        l.onThinking();
        loggedIn = true;
        new Handler(Looper.getMainLooper()).post(l::onLogin);
    }

    /**
     * Only stores the feed in memory and ignores withDialog; the library posts to Facebook.
     */
    public void publish(Feed feed, boolean withDialog, final OnPublishListener l) {
        if (!loggedIn) {
            l.onFail("Not logged in");
            return;
        }
        l.onThinking();
        synchronized (published) {
            published.add(feed);
        }
        final String postId = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> l.onComplete(postId));
    }

    public static List<Feed> getPublishedFeeds() {
        return published;
    }
}
