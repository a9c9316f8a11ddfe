/*
 * Forwards a click from whichever view it is set on to MainActivity.onAboutClick, after Butter
 * Knife's debouncing base class filters rapid repeat taps.
 */
package mobi.obverio.showtime.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutClickListener extends DebouncingOnClickListener {
  final MainActivity activity;

  AboutClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onAboutClick();
  }
}
