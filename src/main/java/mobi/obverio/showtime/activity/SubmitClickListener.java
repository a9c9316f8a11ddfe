/*
 * Passes a click to the suggestion activity's submit handler. The debouncing base class drops
 * rapid repeat clicks.
 */
package mobi.obverio.showtime.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SubmitClickListener extends DebouncingOnClickListener {
  final SuggestionActivity activity;

  SubmitClickListener(SuggestionActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onSubmitClicked();
  }
}
