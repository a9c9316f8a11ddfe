/*
 * Binds SuggestionActivity's views: inject looks up each required view by id in source, casts it
 * to its field's type and assigns it, and reset sets every one of those fields back to null. The
 * sender email view gets an EmailClickListener and the submit button a SubmitClickListener, each
 * holding the target activity.
 */
package mobi.obverio.showtime.activity;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.widget.CustomFontButton;
import mobi.obverio.showtime.widget.CustomFontEditText;
import mobi.obverio.showtime.widget.CustomFontTextView;

public class SuggestionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SuggestionActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent, so a layout lacking
    // any of these views stops injection at that view.
    view = finder.findRequiredView(source, R.id.spinner_i_am, "field 'spinnerIAm'");
    target.spinnerIAm = (Spinner) view;
    view = finder.findRequiredView(source, R.id.spinner_i_want, "field 'spinnerIWant'");
    target.spinnerIWant = (Spinner) view;
    view = finder.findRequiredView(source, R.id.edittext_message, "field 'editTextMessage'");
    target.editTextMessage = (CustomFontEditText) view;
    view = finder.findRequiredView(source, R.id.edittext_sender_name, "field 'editTextSenderName'");
    target.editTextSenderName = (CustomFontEditText) view;
    view = finder.findRequiredView(source, R.id.edittext_sender_phone, "field 'editTextSenderPhone'");
    target.editTextSenderPhone = (CustomFontEditText) view;
    view = finder.findRequiredView(source, R.id.edittext_sender_email,
        "field 'editTextSenderEmail' and method 'onEmailClick'");
    target.editTextSenderEmail = (CustomFontTextView) view;
    // The listener is set on the found view itself, so clicks reach the target through the
    // listener, not through the field.
    view.setOnClickListener(new EmailClickListener(target));
    view = finder.findRequiredView(source, R.id.button_suggestion_submit,
        "field 'buttonSubmitSuggestion' and method 'onSubmitClicked'");
    target.buttonSubmitSuggestion = (CustomFontButton) view;
    view.setOnClickListener(new SubmitClickListener(target));
  }

  /**
   * Clears the fields only; the click listeners set in inject stay attached to their views.
   */
  public static void reset(SuggestionActivity target) {
    target.spinnerIAm = null;
    target.spinnerIWant = null;
    target.editTextMessage = null;
    target.editTextSenderName = null;
    target.editTextSenderPhone = null;
    target.editTextSenderEmail = null;
    target.buttonSubmitSuggestion = null;
  }
}
