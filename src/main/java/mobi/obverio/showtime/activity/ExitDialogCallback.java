/*
 * Dialog button handler for MainActivity: the negative button finishes the activity, while the
 * positive one records acceptance in AppPreferences and only dismisses the dialog, leaving the
 * activity open.
 */
package mobi.obverio.showtime.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnedex.internal.AppPreferences;

class ExitDialogCallback implements MaterialDialog.Callback {
    final MainActivity activity;

    ExitDialogCallback(MainActivity activity){
        this.activity = activity;
    }
    @Override // MaterialDialog.Callback
    public void onNegative(MaterialDialog dialog) {
        activity.finish();
    }

    @Override // MaterialDialog.Callback
    public void onPositive(MaterialDialog dialog) {
        AppPreferences.setDialogAccepted(activity, true);

        dialog.dismiss();
    }
}
