package mobi.obverio.showtime.activity;

import android.text.TextUtils;

import com.koushikdutta.async.future.FutureCallback;
import com.solnedex.internal.InAppMessageResponse;

import mobi.obverio.showtime.util.Analytics;
import mobi.obverio.showtime.util.AppLogger;

/**
 * Handles the in-app message fetch for MainActivity. The cast in onCompleted relies on
 * InAppMessageResponseType.
 */
class InAppMessageCallback implements FutureCallback {

    final MainActivity activity;

    InAppMessageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Exception e, Object o) {
        onInAppMessageResult(e, (InAppMessageResponse) o);
    }

    /**
     * Status matching is case-sensitive. Only "success" updates the message view. "error" logs the
     * server's error text and tracks it. Any other status, null or an empty reply included, is
     * tracked as a server error.
     */
    public void onInAppMessageResult(Exception e, InAppMessageResponse inAppMessageResult) {
        if (e == null) {
            String status = inAppMessageResult == null ? null : inAppMessageResult.getStatus();
            if (TextUtils.equals("success", status)) {
                activity.inAppMessageView.setMessage(inAppMessageResult.getMessage());
            } else if (TextUtils.equals("error", status)) {

                AppLogger.log(inAppMessageResult.getErrorMessage());

                Analytics.trackError(activity.getApplication(), "Problem getting in-app message", false);
            } else {
                Analytics.trackError(activity.getApplication(), "Problem getting in-app message due to server error", false);
            }
        } else {
            AppLogger.log(e.getLocalizedMessage());
            Analytics.trackError(activity.getApplication(), "Problem getting in-app message due to other reason", false);
        }
    }

}
