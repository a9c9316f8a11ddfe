package mobi.obverio.showtime.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.solnedex.internal.ApiResponse;
import com.solnedex.internal.AppPreferences;

import mobi.obverio.showtime.util.AdUtils;
import mobi.obverio.showtime.util.Analytics;
import mobi.obverio.showtime.util.AppLogger;

/**
 * At creation, if Play Services are available and no registration id is stored, registers the
 * device for push and reports the id to the server.
 */
public abstract class BaseGcmActivity extends BaseActivity implements FutureCallback {

    GoogleCloudMessaging gcm;
    String registrationId;
    private final String senderId = "YOUR_GCM_SENDER_ID";
    /** How often a failed registration is sent again, at most, while this activity lives. */
    private static final int MAX_RESENDS = 3;
    private int resends;
    private Dialog playServicesDialog;

    @Override
    public void onCompleted(Exception e, Object o) {
        // The cast relies on the request being built with RegistrationResponseType.
        onRegistrationResult(e, (ApiResponse)o);
    }

    /**
     * Runs from GcmRegisterTask on a background thread, and again from onRegistrationResult when a
     * send did not succeed, up to MAX_RESENDS times.
     */
    void sendRegistrationToServer(String registrationId) {
        // Send the registration ID along with device details to the server.

        AppLogger.log("Registration id :: " + registrationId);
        AppLogger.log("App version :: " + AdUtils.getAppVersion(BaseGcmActivity.this));
        AppLogger.log("Email :: " + AdUtils.getAccountEmail(BaseGcmActivity.this));
        AppLogger.log("Device id :: " + AdUtils.getDeviceId(getApplication()));

        Ion.with(BaseGcmActivity.this)
                .load("https://push.example/newgcm/api/customer")
                .setHeader("Accept", "application/json")
                .setBodyParameter("regid", registrationId)
                .setBodyParameter("appversion", String.valueOf(AdUtils.getAppVersion(this)))
                .setBodyParameter("email", AdUtils.getAccountEmail(BaseGcmActivity.this))
                .setBodyParameter("deviceid", AdUtils.getDeviceId(getApplication()))
                .as(new RegistrationResponseType(BaseGcmActivity.this))
                .setCallback(this);

    }

    /**
     * Returns true only for result code 0. A user-recoverable error shows the Play Services dialog
     * with request code 9000, unless it is still showing; any other error finishes the activity.
     */
    private boolean checkPlayServices() {

        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        boolean isServiceAvailable = false;

        // 0 means Google Play Services are available
        if (resultCode != 0) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                if (playServicesDialog == null || !playServicesDialog.isShowing()) {
                    playServicesDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                            9000);
                    playServicesDialog.show();
                }
            } else {
                AppLogger.log("This device is not supported.");
                finish();
            }
        } else {
            isServiceAvailable = true;
        }

        return isServiceAvailable;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    private void registerInBackground() {
        new GcmRegisterTask(BaseGcmActivity.this).execute(null, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onResume repeats the check; the dialog is shown again only once it was closed.
        if (checkPlayServices()) {
            gcm = GoogleCloudMessaging.getInstance(this);
            registrationId = AppPreferences.getRegistrationId(this);

            // An empty stored id means not yet registered. Registration blocks, so it runs on a
            // background task.
            if (registrationId.isEmpty()) {
                registerInBackground();
            }
        } else {
            AppLogger.log("No valid Google Play Services APK found.");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPlayServices();
    }

    /**
     * Status is lowercased before matching here. "success" and "error" only log. Any other status,
     * an empty reply, or an exception, sends the registration again, MAX_RESENDS times at most.
     */
    public void onRegistrationResult(Exception e, ApiResponse registrationResponse) {

        if (e == null) {

            String status = registrationResponse == null || registrationResponse.getStatus() == null
                    ? "" : registrationResponse.getStatus().toLowerCase();

            if (TextUtils.equals("success", status)) {

                AppLogger.log(registrationResponse.getMessage());

            } else if (TextUtils.equals("error", status)) {

                AppLogger.log(registrationResponse.getMessage());

                Analytics.trackError(getApplication(), "Failed registering for gcm in server.", false);

            } else {

                AppLogger.log("Gcm registration failed due to server error");

                Analytics.trackError(getApplication(), "Failed registering for gcm due to server error.", false);

                if (resends++ < MAX_RESENDS) {
                    sendRegistrationToServer(registrationId);
                }
            }

        } else {

            AppLogger.log("Registering for gcm failed with exception.");

            AppLogger.log("Exception raised :: " + e.getLocalizedMessage());

            Analytics.trackError(getApplication(), "Failed registering for gcm due to other reason.", false);

            if (resends++ < MAX_RESENDS) {
                sendRegistrationToServer(registrationId);
            }

        }

    }

}
