/*
 * Recomputes whether Submit is enabled after every edit of a watched field. Both fields are read
 * from the activity each time, so it does not matter which one changed. The text is trimmed first,
 * so a sender name made only of spaces keeps Submit disabled.
 */
package mobi.obverio.showtime.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables Submit only while both the message and the sender's name hold text.
 */
class SuggestionTextWatcher implements TextWatcher {

    final SuggestionActivity activity;

    SuggestionTextWatcher(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.buttonSubmitSuggestion.setEnabled(
                !TextUtils.isEmpty(activity.editTextMessage.getText().toString().trim())
                        && !TextUtils.isEmpty(activity.editTextSenderName.getText().toString().trim()));
    }
}
