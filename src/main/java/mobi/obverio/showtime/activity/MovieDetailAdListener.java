package mobi.obverio.showtime.activity;

import android.view.View;

/**
 * Switches the activity's ad container between visible and gone.
 */
class MovieDetailAdListener extends com.google.android.gms.ads.AdListener {
  final MovieDetailActivity activity;

  MovieDetailAdListener(MovieDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    // A loaded ad shows the container.
    activity.mLinearLayoutAds.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAdFailedToLoad(int i) {
    super.onAdFailedToLoad(i);
    // A failed load hides the container. GONE also frees its layout space.
    activity.mLinearLayoutAds.setVisibility(View.GONE);
  }
}
