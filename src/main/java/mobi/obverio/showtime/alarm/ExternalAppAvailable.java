/*
 * Registers the daily 8:00 alarm again when this broadcast arrives, using the same AlarmScheduler
 * call as the boot receiver.
 */
package mobi.obverio.showtime.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.obverio.showtime.util.AppLogger;

public class ExternalAppAvailable extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.log("App loaded. Rescheduling alarm...");
        new AlarmScheduler(context, 8, 0).run();
    }
}
