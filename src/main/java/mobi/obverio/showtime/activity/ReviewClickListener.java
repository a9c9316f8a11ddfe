/*
 * Passes a click to the movie detail activity's review handler. The debouncing base class drops
 * rapid repeat clicks.
 */
package mobi.obverio.showtime.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ReviewClickListener extends DebouncingOnClickListener {
  final MovieDetailActivity activity;

  ReviewClickListener(MovieDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.OnReviewButtonClick();
  }
}
