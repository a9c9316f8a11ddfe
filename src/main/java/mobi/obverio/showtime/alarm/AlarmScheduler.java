/*
 * Registers the repeating broadcast to AlarmReceiver for the given hour and minute. It sets
 * today's time, pushes it one day ahead if that time has passed, cancels any alarm on the same
 * pending intent, then sets an inexact daily repeat with RTC_WAKEUP.
 */
package mobi.obverio.showtime.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import mobi.obverio.showtime.util.AppLogger;

// Schedules a daily repeating alarm at the given time
public class AlarmScheduler implements Runnable {

    private final Context context;
    private final int hour;
    private final int minute;

    public AlarmScheduler(Context context, int hour, int minute) {
        this.context = context;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public void run() {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("mobi.obverio.showtime.ACTION");
        // Request code 0 and FLAG_CANCEL_CURRENT, together with the cancel below, replace an
        // earlier alarm for this intent instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        Calendar calendar = Calendar.getInstance();
        // Only hour and minute are replaced; seconds and milliseconds keep their current values.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);

        Calendar now = Calendar.getInstance();

        long alarmTime = calendar.getTimeInMillis();
        // Example: at 9:30 with hour 8, today's 8:00 has passed, so the first alarm moves to 8:00
        // the next day plus one millisecond.
        if (calendar.getTimeInMillis() <= now.getTimeInMillis())
            alarmTime += AlarmManager.INTERVAL_DAY + 1;

        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, alarmTime,
                AlarmManager.INTERVAL_DAY, pendingIntent);

        AppLogger.log("Alarm set at :: "+ hour + ":" + minute);
    }
}
