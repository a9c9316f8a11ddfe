/*
 * When the alarm broadcast arrives, logs it and starts NotifyService, which posts the watchlist
 * release notifications.
 */
package mobi.obverio.showtime.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.obverio.showtime.util.AppLogger;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.log("Alarm received");
        context.startService(new Intent(context, NotifyService.class));
    }
}
