/*
 * Reacts to each stage of a Facebook login for the movie detail screen. The thinking stage shows
 * the activity's progress dialog, and every ending dismisses it. A successful login goes on to
 * publish a feed for the current movie, and the activity's publish listener receives the result.
 */
package mobi.obverio.showtime.activity;

import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.listeners.OnLoginListener;

class FacebookLoginListener implements OnLoginListener {
  final MovieDetailActivity activity;

  FacebookLoginListener(MovieDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFail(String reason) {
    // A failed login only closes the dialog, with no toast, unlike the exception and
    // denied-permission cases.
    activity.dismissProgressDialog();
  }

  @Override
  public void onException(Throwable throwable) {
    activity.toast("Error connecting facebook");
    activity.dismissProgressDialog();
  }

  @Override
  public void onThinking() {
        /*
         * show progress bar or something to the user while login is happening
         */
    activity.progressDialog.setMessage("Signing with facebook...");
    activity.progressDialog.show();
  }

  @Override
  public void onNotAcceptingPermissions(Permission.Type type) {
    activity.toast("Permission Denied");
    activity.dismissProgressDialog();
  }

  @Override
  public void onLogin() {
    // The dialog is dismissed before publishing starts. The feed carries the movie title and a
    // share link that ends in the movie id.
    activity.dismissProgressDialog();

    Feed feed = new Feed.Builder().setName(activity.movie.getTitle())
        .setLink("http://api.example/api/v1/share/" + activity.movie.getId())
        .build();
    activity.simpleFacebook.publish(feed, true, activity.publishListener);

  }
}
