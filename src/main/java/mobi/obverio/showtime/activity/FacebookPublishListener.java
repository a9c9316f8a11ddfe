/*
 * Reports the outcome of posting to Facebook for the movie detail screen. Each callback logs.
 * Complete, exception and fail each also show a toast and dismiss the activity's progress dialog.
 */
package mobi.obverio.showtime.activity;

import com.sromku.simple.fb.listeners.OnPublishListener;

class FacebookPublishListener extends OnPublishListener {
  final MovieDetailActivity activity;

  FacebookPublishListener(MovieDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(String postId) {
    mobi.obverio.showtime.util.AppLogger.log("share complete.");
    activity.dismissProgressDialog();
    activity.toast("Movie successfully shared in facebook.");
  }

  @Override
  public void onException(Throwable throwable) {
    mobi.obverio.showtime.util.AppLogger.log("share exception");
    // The toast shows the throwable's toString, which is its class name followed by its message,
    // if it has one.
    activity.toast(throwable.toString());
    activity.dismissProgressDialog();
  }

  @Override
  public void onFail(String reason) {
    mobi.obverio.showtime.util.AppLogger.log("share prob : " + reason);
    activity.toast(reason);
    activity.dismissProgressDialog();
  }

  @Override
  public void onThinking() {
    // Only logs here and leaves the progress dialog as it is.
    mobi.obverio.showtime.util.AppLogger.log("trying to share.");

  }
}
