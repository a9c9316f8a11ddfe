/*
 * On boot, registers the daily 8:00 alarm again, because AlarmManager alarms are cleared when the
 * device restarts.
 */
package mobi.obverio.showtime.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.obverio.showtime.util.AppLogger;

public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.log("Boot completed. Rescheduling alarm...");
        new AlarmScheduler(context, 8, 0).run();
    }
}
