/*
 * Background task that obtains a GCM registration ID, passes it to the activity for upload to the
 * server and then saves it in preferences. It writes gcm and registrationId straight into the
 * activity's fields. An IOException skips both the upload and the storing and is reported to
 * analytics.
 */
package mobi.obverio.showtime.activity;

import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.solnedex.internal.AppPreferences;

import java.io.IOException;

import mobi.obverio.showtime.util.Analytics;

class GcmRegisterTask extends AsyncTask<Void, Void, String> {

    final BaseGcmActivity activity;

    GcmRegisterTask(BaseGcmActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {

        String message;

        try {
            // Reuses the activity's instance when it is already set and creates one otherwise.
            if (null == activity.gcm) {
                activity.gcm = GoogleCloudMessaging.getInstance(activity);
            }

            activity.registrationId = activity.gcm.register("YOUR_GCM_SENDER_ID");
            message = "Device registered, registration ID=" + activity.registrationId;

            activity.sendRegistrationToServer(activity.registrationId);

            // The Ion upload only queues a request, so the ID is stored before the server has
            // answered, whatever that answer turns out to be.
            AppPreferences.storeRegistrationId(activity, activity.registrationId);

        } catch (IOException ex) {
            message = "Error :" + ex.getMessage();
            Analytics.trackException(activity.getApplication(), ex, false);
        }
        
        return message;
    }

}
