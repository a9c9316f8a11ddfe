/*
 * Passes a click on its view to the suggestion activity's email handler. The debouncing base class
 * drops rapid repeat clicks.
 */
package mobi.obverio.showtime.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class EmailClickListener extends DebouncingOnClickListener {
  final SuggestionActivity activity;

  EmailClickListener(SuggestionActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onEmailClick();
  }
}
