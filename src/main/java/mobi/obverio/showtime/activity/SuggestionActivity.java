/*
 * Feedback form: the user picks a role in the first spinner, which refills the second spinner's
 * subject list, then types a message and name and may choose an email account. Submitting checks
 * connectivity, posts all form fields through Ion and disables the button; onSubmitResult then
 * either closes the screen shortly after a success or re-enables the button on failure.
 * SuggestionTextWatcher is attached to the message and name fields, and the submit button starts
 * disabled.
 */
package mobi.obverio.showtime.activity;

import android.accounts.AccountManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.solnedex.internal.ApiResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.util.AdUtils;
import mobi.obverio.showtime.util.Analytics;
import mobi.obverio.showtime.util.AppLogger;
import mobi.obverio.showtime.widget.CustomFontButton;
import mobi.obverio.showtime.widget.CustomFontEditText;
import mobi.obverio.showtime.widget.CustomFontTextView;

public class SuggestionActivity extends BaseActivity implements AdapterView.OnItemSelectedListener,
        FutureCallback {

    /**
     * The three subject lists are loaded from resources in onCreate; updateWantOptions copies one
     * of them into spinnerIWantAdapter according to the first spinner's position.
     */
    private List<String> userWantOptions;
    private List<String> hallOwnerWantOptions;
    private List<String> movieProducerWantOptions;
    /**
     * Adapter for the second spinner, built empty in onCreate; its contents are replaced each time
     * the first spinner's selection changes.
     */
    private ArrayAdapter<String> spinnerIWantAdapter;
    @InjectView(R.id.spinner_i_am)
    Spinner spinnerIAm;
    @InjectView(R.id.spinner_i_want)
    Spinner spinnerIWant;
    @InjectView(R.id.edittext_message)
    CustomFontEditText editTextMessage;
    @InjectView(R.id.edittext_sender_name)
    CustomFontEditText editTextSenderName;
    @InjectView(R.id.edittext_sender_phone)
    CustomFontEditText editTextSenderPhone;
    @InjectView(R.id.edittext_sender_email)
    CustomFontTextView editTextSenderEmail;
    @InjectView(R.id.button_suggestion_submit)
    CustomFontButton buttonSubmitSuggestion;

    /**
     * One watcher instance serves both the message and sender name fields; it is created with this
     * activity while the object is constructed, before onCreate runs.
     */
    private TextWatcher textWatcher = new SuggestionTextWatcher(this);

    /**
     * Ion callback for the submit request; the cast holds because the request is typed by
     * SuggestionResponseType.
     */
    @Override
    public void onCompleted(Exception e, Object o) {
        onSubmitResult(e, (ApiResponse) o);
    }

    /**
     * Position 0 selects userWantOptions, 1 hallOwnerWantOptions and 2 movieProducerWantOptions.
     * Any other position leaves the current list in place, though notifyDataSetChanged still runs.
     * Example: choosing position 1 clears the adapter and fills it with the hall owner list.
     */
    private void updateWantOptions(int position) {

        switch (position) {

            case 0:

                // Clearing first keeps the previous role's subjects from mixing with the new ones.
                spinnerIWantAdapter.clear();

                spinnerIWantAdapter.addAll(userWantOptions);

                break;

            case 1:

                spinnerIWantAdapter.clear();

                spinnerIWantAdapter.addAll(hallOwnerWantOptions);

                break;

            case 2:

                spinnerIWantAdapter.clear();

                spinnerIWantAdapter.addAll(movieProducerWantOptions);

                break;

            default:
                break;
        }

        spinnerIWantAdapter.notifyDataSetChanged();

    }

    /**
     * Shared failure path: the user sees a fixed snack bar text, the more specific message goes
     * only to analytics, and submit is re-enabled so the user can retry.
     */
    private void showSubmitError(String message) {

        getSnackBar().show("Error sending feedback. Please try again", (short) 3500);

        Analytics.trackError(getApplication(), message, false);

        buttonSubmitSuggestion.setEnabled(true);
    }

    private void onIWantSelected(int position) {
    }

    /**
     * Status matching is case-sensitive here. On "success" the submit button stays disabled and
     * the activity closes shortly after. On "error" the button is re-enabled. Any other status,
     * including null or an empty reply, takes the generic error path.
     */
    public void onSubmitResult(Exception e, ApiResponse submitResponse) {

        if (e == null) {

            // TextUtils.equals accepts null, so a null reply falls through both checks without a
            // null pointer error.
            String status = submitResponse == null ? null : submitResponse.getStatus();

            if (TextUtils.equals("success", status)) {

                getSnackBar().show(submitResponse.getMessage(), (short) 3500);

                // Finishing waits 2000 ms so the success message can be read; the button stays
                // disabled meanwhile, so a second submit cannot start.
                Handler handler = new Handler();
                handler.postDelayed(new FinishRunnable(this), 2000L);

            } else if (TextUtils.equals("error", status)) {

                // An error reply shows the server's own message text rather than the fixed text
                // used by showSubmitError.
                getSnackBar().show(submitResponse.getMessage(), (short) 3500);

                Analytics.trackError(getApplication(), "Failure submitting feedback", false);

                buttonSubmitSuggestion.setEnabled(true);

            } else {
                showSubmitError("Failure submitting feedback due to server error");
            }

        } else {

            showSubmitError("Failure submitting feedback due to other reason");

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the account chooser started in onEmailClick; a cancelled pick
        // returns a non-OK result and leaves the email text as it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            editTextSenderEmail.setText(accountName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come after super.onCreate, which sets the content view, so that the views
        // exist to be found.
        ButterKnife.inject(this);
        Analytics.trackScreen(SuggestionActivity.this, "SUGGESTION ACTIVITY");

        buttonSubmitSuggestion.setEnabled(false);

        List<String> iAmOptions = new ArrayList<>
                (Arrays.asList(getResources().getStringArray(R.array.suggestion_i_am_dropdown)));

        ArrayAdapter<String> spinnerIAmAdapter = new ArrayAdapter<>
                (this, android.R.layout.simple_spinner_item, iAmOptions);
        spinnerIAmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIAm.setAdapter(spinnerIAmAdapter);

        // This activity listens to both spinners and tells them apart by view id in
        // onItemSelected.
        spinnerIAm.setOnItemSelectedListener(this);

        userWantOptions = new ArrayList<>(Arrays.asList(getResources()
                .getStringArray(R.array.suggestion_user_want_dropdown)));
        hallOwnerWantOptions = new ArrayList<>(Arrays.asList(getResources().
                getStringArray(R.array.suggestion_hall_owner_want_dropdown)));
        movieProducerWantOptions = new ArrayList<>(Arrays.asList(getResources()
                .getStringArray(R.array.suggestion_movie_producer_want_dropdown)));

        // Starts empty; the first spinner's initial selection callback fills it through
        // updateWantOptions.
        spinnerIWantAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, new ArrayList<String>());
        spinnerIWantAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIWant.setAdapter(spinnerIWantAdapter);

        spinnerIWant.setOnItemSelectedListener(this);

        editTextMessage.addTextChangedListener(textWatcher);
        editTextSenderName.addTextChangedListener(textWatcher);

        // Prefills the email from the device account; the user can replace it through the chooser
        // in onEmailClick.
        editTextSenderEmail.setText(AdUtils.getAccountEmail(SuggestionActivity.this));

    }

    @OnClick(R.id.edittext_sender_email)
    void onEmailClick() {
        try {
            // Opens the system account picker limited to the com.google account type with no
            // preselected account; the choice returns to onActivityResult under request code 1.
            Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"},
                    false, null, null, null, null);
            startActivityForResult(intent, 1);
        } catch (final ActivityNotFoundException e) {
            Analytics.trackException(getApplication(), e, false);
            AppLogger.log("No such activity found.");
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both spinners, so the parent's id decides which one fired.
        if (R.id.spinner_i_am == parent.getId()) {
            this.updateWantOptions(position);
        } else if (R.id.spinner_i_want == parent.getId()) {
            this.onIWantSelected(position);
        }
    }

    @Override // AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in BaseActivity closes this screen; the call still falls through to
        // the superclass.
        if (android.R.id.home == item.getItemId()) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button_suggestion_submit)
    void onSubmitClicked() {
        // Without a connection nothing is sent and the button stays enabled.
        if (AdUtils.isNetworkAvailable(this)) {

            Analytics.trackEvent(getApplication(), "SUGGESTION ACTIVITY", "SUGGESTION INTERACTION",
                    "SUBMIT SUGGESTION", null);

            // getSelectedItem returns null on an empty spinner, so the toString calls need both
            // spinners to hold a selection.
            Ion.with(this).load("https://feedback.example/api/v1/feedback")
                    .setBodyParameter("user_type", spinnerIAm.getSelectedItem().toString())
                    .setBodyParameter("subject", spinnerIWant.getSelectedItem().toString())
                    .setBodyParameter("message", editTextMessage.getText().toString())
                    .setBodyParameter("name", editTextSenderName.getText().toString())
                    .setBodyParameter("phone", editTextSenderPhone.getText().toString())
                    .setBodyParameter("email", editTextSenderEmail.getText().toString())
                    .as(new SuggestionResponseType(this)).setCallback(this);

            // Disabled once the request is queued so repeated taps cannot send duplicates;
            // onSubmitResult re-enables it on every failure path.
            buttonSubmitSuggestion.setEnabled(false);
        } else {
            getSnackBar().show("Please check your internet connection and try again.",
                    (short) 3500);
        }
    }

}
