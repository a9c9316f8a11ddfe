/*
 * Checks the daily watchlist reminder from end to end. Starting MainActivity, the boot-completed
 * broadcast and the external-applications-available broadcast each set one repeating RTC_WAKEUP
 * alarm for 08:00 that broadcasts to AlarmReceiver, and the alarm firing starts NotifyService. The
 * service reads the watchlist from WatchlistStore and posts a notification with a poster for each
 * movie released by tomorrow. A tap on a notification goes through MainActivity to
 * MovieDetailActivity. ReleaseDateUtils' parsing and day counting underlie all of this.
 * takeDailyAlarm() checks the alarm and cancels it, so that each later trigger must again leave
 * exactly one alarm.
 */
package mobi.obverio.showtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.solnedex.internal.Movie;
import com.solnedex.internal.WatchlistStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import mobi.obverio.showtime.activity.MainActivity;
import mobi.obverio.showtime.activity.MovieDetailActivity;
import mobi.obverio.showtime.alarm.AlarmReceiver;
import mobi.obverio.showtime.alarm.NotifyService;
import mobi.obverio.showtime.application.ApplicationStateStore;
import mobi.obverio.showtime.application.TrackerType;
import mobi.obverio.showtime.util.ReleaseDateUtils;

/**
 * The daily 08:00 watchlist reminder: when the alarm is set, the notifications it leads to, what a
 * tap on one opens, and the release date rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseNotificationTest {

    /**
     * NotifyService whose work runs on a thread of the test's: Robolectric runs an IntentService's
     * work on the main thread, where the poster load (delivered on that thread) could not finish.
     */
    public static class Worker extends NotifyService {
        /**
         * Overridden only to make onHandleIntent public, so the test can call it on its own
         * thread.
         */
        @Override
        public void onHandleIntent(Intent intent) {
            super.onHandleIntent(intent);
        }
    }

    /**
     * Per-test handles on the Robolectric application and its AlarmManager, whose shadow records
     * the scheduled alarms.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = app.getSystemService(AlarmManager.class);

    /** Checks that the one alarm set is the daily 08:00 broadcast to AlarmReceiver, and clears it. */
    private PendingIntent takeDailyAlarm() {
        List<ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(1, alarms.size());
        ScheduledAlarm alarm = alarms.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The time is packed as hour * 100 + minute, so 08:00 gives 8 * 100 + 0 = 800.
        assertEquals(800, at.get(Calendar.HOUR_OF_DAY) * 100 + at.get(Calendar.MINUTE));
        // The next trigger must be in the future and at most a day away, plus 1 ms. For example, a
        // start at 07:59 gives one minute, and a start at 08:01 gives nearly 24 hours.
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(wait > 0 && wait <= AlarmManager.INTERVAL_DAY + 1);
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertTrue(shadowOf(alarm.operation).isBroadcast());
        assertEquals("mobi.obverio.showtime.ACTION", broadcast.getAction());
        assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());
        // Cancelling the alarm lets the next call see only the alarm set by the next trigger. A
        // duplicate alarm would then fail the size check.
        alarmManager.cancel(alarm.operation);
        return alarm.operation;
    }

    @Test
    public void alarmIsSetOnStartBootAndAppsAvailableAndStartsNotifyService() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        PendingIntent alarm = takeDailyAlarm();
        // Each broadcast must set the alarm again. Sending the last PendingIntent delivers its
        // broadcast to AlarmReceiver, which must start NotifyService once the looper is idled.
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE}) {
            app.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
            alarm = takeDailyAlarm();
        }
        alarm.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotifyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void notifiesMoviesDueByTomorrowWithPosterAndTapOpensMovie() throws Exception {
        WatchlistStore store = new WatchlistStore(app, app);
        // Movies due tomorrow, today, three days ago and in a week. Each id and title is the day
        // offset, with the date written as yyyy-MM-dd. The movie a week out must get no
        // notification.
        for (int days : new int[] {1, 0, -3, 7}) {
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DATE, days);
            store.add(new Gson().fromJson("{\"id\":\"" + days + "\",\"title\":\"In " + days
                    + "\",\"imageUrl\":\"http://movies-api.example/images/poster-101.png\",\"releaseDate\":\""
                    + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.getTime()) + "\"}", Movie.class));
        }
        // Ion hands the poster only to a service the system lists as running, as Android does.
        RunningServiceInfo running = new RunningServiceInfo();
        // Worker is registered as a running service through the ActivityManager shadow, so the
        // poster is handed to it.
        running.service = new ComponentName(app, Worker.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(running));
        Worker service = Robolectric.buildIntentService(Worker.class).create().get();
        // The work runs on a separate thread while idleUntil keeps idling the main looper, where
        // the poster load is delivered, until the thread ends.
        Thread worker = new Thread(() -> service.onHandleIntent(new Intent()));
        worker.start();
        AppHost.idleUntil(() -> !worker.isAlive());

        Map<String, Notification> byTitle = new HashMap<>();
        Map<String, String> texts = new HashMap<>();
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            String title = notification.extras.getString(Notification.EXTRA_TITLE);
            byTitle.put(title, notification);
            texts.put(title, notification.extras.getString(Notification.EXTRA_TEXT));
            // Every notification must carry a picture, so every poster load had to complete.
            assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        }
        // The text depends on the day offset: +1 gives "Releasing tomorrow", 0 gives "Releasing
        // today", and -3 gives "Now Showing". +7 must be missing.
        assertEquals(Map.of("In 1", "Releasing tomorrow", "In 0", "Releasing today", "In -3", "Now Showing"), texts);

        // The tomorrow notification opens MainActivity, which forwards to the detail for id "1"
        // with now_showing false because the movie is not yet out. The default of true makes a
        // missing extra fail.
        byTitle.get("In 1").contentIntent.send();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        assertFalse(detail.getBooleanExtra("now_showing", true));
    }

    @Test
    public void releaseDatesParseStrictlyAndCountCalendarDays() {
        // Parse failures are reported to the app tracker, so the hit count is taken first.
        List<Map<String, String>> hits = ((ApplicationStateStore) app).getTracker(TrackerType.APP_TRACKER).getSentHits();
        int reported = hits.size();
        Date release = ReleaseDateUtils.parseDate("2026-12-25", app);
        // A valid date parses to local midnight of that day.
        assertEquals(new GregorianCalendar(2026, Calendar.DECEMBER, 25).getTime(), release);
        // A month of 13, a day-first format and null must each return null and each send one hit,
        // three in all.
        for (String bad : new String[] {"2026-13-01", "25/12/2026", null}) {
            assertNull(ReleaseDateUtils.parseDate(bad, app));
        }
        assertEquals(reported + 3, hits.size());

        // Calendar days are counted, not 24-hour spans. 23:59 on the 24th is 1 day before the
        // 25th, 23:59 on the 25th is 0 days away, and the 27th is -2 days away.
        assertEquals(1, ReleaseDateUtils.daysBetween(release, new GregorianCalendar(2026, Calendar.DECEMBER, 24, 23, 59).getTime()));
        assertEquals(0, ReleaseDateUtils.daysBetween(release, new GregorianCalendar(2026, Calendar.DECEMBER, 25, 23, 59).getTime()));
        assertEquals(-2, ReleaseDateUtils.daysBetween(release, new GregorianCalendar(2026, Calendar.DECEMBER, 27).getTime()));
    }
}
