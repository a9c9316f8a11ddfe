package mobi.obverio.showtime.application;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.facebook.SessionDefaultAudience;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.solnedex.internal.BannerAd;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;

import java.util.HashMap;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.util.AppLogger;

/**
 * Application subclass that holds app-wide state: one analytics tracker per TrackerType and the
 * most recently loaded banner ad.
 */
public class ApplicationStateStore extends Application {

    /**
     * Filled lazily by getTracker and read or written only inside it, so it holds at most one
     * tracker per type.
     */
    private HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

    private BannerAd bannerAd;

    /**
     * One callback instance serves every banner load and writes a successful result back into this
     * store through setBannerAd.
     */
    private FutureCallback<BannerAd> bannerAdCallback = new BannerAdCallback(this);

    /**
     * Configuration to connect application to Facebook application.
     */
    private void configureFacebook() {

        // Request list of permission types.
        Permission[] permissions = new Permission[]{
                Permission.EMAIL,
                Permission.PUBLISH_ACTION
        };
        // Define new configuration.
        SimpleFacebookConfiguration configuration =
                new SimpleFacebookConfiguration.Builder()
                        .setAppId("YOUR_FACEBOOK_APP_ID")
                        .setNamespace("showtimemovie")
                        .setPermissions(permissions)
                        .setDefaultAudience(SessionDefaultAudience.FRIENDS)
                        .build();
        // Define own configuration in SimpleFacebook class.
        SimpleFacebook.setConfiguration(configuration);
    }

    /**
     * Loads the banner ad id from the server.
     */
    private void loadBannerAd() {
        /* Load banner ad */
        // The load is asynchronous, so bannerAd stays null until the callback gets a non-null
        // result; callers of getBannerAd must handle null.
        Ion.with(this)
                .load("http://banner-ads.example/googleAd/default.aspx?ost=sh_androidv1&at=BA")
                .as(new BannerAdTypeToken(this)).setCallback(bannerAdCallback);
    }

    /**
     * Installs an exception handler which reports uncaught exceptions
     * through the app tracker.
     */
    private void installExceptionReporter() {
        // The current default handler is read before it is replaced and is handed to the tracking
        // handler; after setDefaultUncaughtExceptionHandler it could no longer be fetched.
        Thread.UncaughtExceptionHandler currentExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        ExceptionReporter uncaughtExceptionHandler = new ExceptionReporter(
                getTracker(TrackerType.APP_TRACKER), currentExceptionHandler,
                this);
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
    }

    /**
     * Gets the Google Analytics {@link Tracker} instance used to send hits.
     *
     * @param trackerType Name of tracker to be retrieved.
     * @return Tracker
     */
    public synchronized Tracker getTracker(TrackerType trackerType) {
        // The first request for a type builds and caches a tracker, and later calls return that
        // same instance. Being synchronized stops two threads from creating two trackers for one
        // type.
        if (!trackers.containsKey(trackerType)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

            analytics.setDryRun(false);
            analytics.setLocalDispatchPeriod(1);

            Tracker tracker;
            // ECOMMERCE_TRACKER falls into the else branch, which uses the same id string as
            // APP_TRACKER but still gets its own tracker instance.
            if (trackerType == TrackerType.APP_TRACKER) {
                tracker = analytics.newTracker("UA-XXXXXXXX-X");
            } else if (trackerType == TrackerType.GLOBAL_TRACKER) {
                tracker = analytics.newTracker(R.xml.global_tracker);
            } else {
                tracker = analytics.newTracker("UA-XXXXXXXX-X");
            }

            trackers.put(trackerType, tracker);
        }
        return trackers.get(trackerType);
    }

    public BannerAd getBannerAd() {
        return bannerAd;
    }

    public void setBannerAd(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // installExceptionReporter runs last, so the handler it captures is whatever is the
        // default after Crashlytics.start.
        AppLogger.log("application on create");
        /* Configure facebook */
        configureFacebook();

        /* Load banner ad*/
        loadBannerAd();

        /* Enabling crashlytics for handling uncaught exception */
        Crashlytics.start(this);

        /* Installing custom exception handler */
        installExceptionReporter();
    }
}
