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
  public void a() {
    super.a();
    // The no-argument callback shows the container.
    activity.mLinearLayoutAds.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAdFailedToLoad(int i) {
    super.onAdFailedToLoad(i);
    // The int callback hides the container. GONE also frees its layout space.
    activity.mLinearLayoutAds.setVisibility(View.GONE);
  }
}
