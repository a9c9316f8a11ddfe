/*
 * Runs the main screen: a navigation drawer whose list positions 0, 1 and 2 swap a main,
 * top-movies or watchlist fragment into R.id.container. At creation it injects views, opens a
 * movie passed in the launch intent, and starts two asynchronous Ion requests whose results go to
 * callback objects held in fields. It shows a privacy dialog until that is accepted, selects the
 * first drawer item on a fresh start and runs the alarm scheduler. Each attached fragment reports
 * its index through onSectionAttached, which shows the banner area only for the watchlist. Back
 * presses first close the drawer, then return to item 0, and only then try an interstitial ad
 * before leaving.
 */
package mobi.obverio.showtime.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.solnedex.internal.AppPreferences;
import com.solnedex.internal.BannerAd;
import com.solnedex.internal.InAppMessageResponse;
import com.solnedex.internal.Movie;
import com.solnedex.internal.SectionListener;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.alarm.AlarmScheduler;
import mobi.obverio.showtime.application.ApplicationStateStore;
import mobi.obverio.showtime.fragment.MainFragment;
import mobi.obverio.showtime.fragment.TopMoviesFragment;
import mobi.obverio.showtime.fragment.WatchlistFragment;
import mobi.obverio.showtime.util.AdUtils;
import mobi.obverio.showtime.util.Analytics;
import mobi.obverio.showtime.util.AppLogger;
import mobi.obverio.showtime.widget.CustomFontTextView;
import mobi.obverio.showtime.widget.InAppMessageView;

/**
 * Main screen: hosts the navigation drawer and swaps three fragments (indices 0, 1, 2) into
 * R.id.container. Also receives registration results and each section's attach callback.
 */
public class MainActivity extends BaseGcmActivity implements SectionListener {

  @InjectView(R.id.layout_in_app_message)
  InAppMessageView inAppMessageView;
  @InjectView(R.id.drawer_layout)
  DrawerLayout drawerLayout;
  @InjectView(R.id.navigation_drawer)
  LinearLayout navigationLayout;
  @InjectView(R.id.navigation_list)
  ListView drawerListView;
  @InjectView(R.id.navigation_item_advertise_with_us)
  CustomFontTextView navigationItemAdvertise;
  @InjectView(R.id.navigation_item_feedback)
  CustomFontTextView navigationItemFeedback;
  @InjectView(R.id.navigation_item_about)
  CustomFontTextView navigationItemAbout;
  @InjectView(R.id.linearLayout_ads)
  LinearLayout mLinearLayoutAds;
  /**
   * Both titles start as the activity title in onCreate; currentTitle then follows
   * selectDrawerItem and setTitle.
   */
  CharSequence drawerTitle;
  CharSequence currentTitle;
  /**
   * Read from preferences in onCreate; while false, the drawer is opened at startup.
   */
  boolean drawerLearned;
  /**
   * Stays -1 until selectDrawerItem runs, and onBackPressed treats any value other than 0,
   * including -1, as "go back to item 0" rather than exit.
   */
  int selectedPosition = -1;
  private android.support.v7.app.ActionBarDrawerToggle drawerToggle;
  private com.google.android.gms.ads.InterstitialAd interstitialAd;
  /**
   * Both callbacks are built once per activity instance and reused by the requests in
   * loadAppMessage and loadInterstitialAdConfig.
   */
  private FutureCallback<InAppMessageResponse> appMessageCallback = new InAppMessageCallback(this);
  private FutureCallback<BannerAd> adConfigCallback = new InterstitialAdCallback(this);

  /**
   * Each call replaces any earlier interstitial with a fresh one. showInterstitialAndExit later
   * checks only whether this latest ad has finished loading.
   */
  void loadInterstitialAd(String adId) {
    interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
    interstitialAd.setAdUnitId(adId);
    interstitialAd.setAdListener(new InterstitialAdListener(this));
    AppLogger.log("Loading interstitial ad");
    interstitialAd.loadAd(AdUtils.createAdRequest(this));
  }

  /**
   * A null or empty unit id does nothing, since TextUtils.isEmpty covers both.
   */
  private void addBannerAd(String adUnitId) {
    if (!TextUtils.isEmpty(adUnitId)) {
      // Create an ad
      AdView adView = new AdView(this);
      // Set the ad size and ad unit ID
      adView.setAdSize(AdSize.SMART_BANNER);
      adView.setAdUnitId(adUnitId);

      // Add the AdView to the view hierarchy.
      if (mLinearLayoutAds.getChildCount() > 0) {
        // The view at index 0 is removed first, so when the container holds one banner a repeat
        // call replaces it instead of stacking a second one.
        mLinearLayoutAds.removeViewAt(0);
      }
      mLinearLayoutAds.addView(adView);

      // Start loading the ad.
      adView.loadAd(AdUtils.createAdRequest(this));
      adView.setAdListener(new BannerAdListener(this));
    }
  }

  /**
   * An index outside 0 to 2 skips the transaction but still closes the drawer. Using replace means
   * the container only ever holds the newest section fragment, tagged with its class TAG.
   */
  void showFragment(int index) {
    switch (index) {
      case 0:
        Analytics.trackEvent(getApplication(), "MAIN ACTIVITY", "LEFT MENU",
          "CLICK MAIN FRAGMENT FROM NAVIGATION", null);
        getSupportFragmentManager().beginTransaction().replace(
          R.id.container, MainFragment.newInstance(index),
          MainFragment.TAG).commit();
        break;

      case 1:
        Analytics
          .trackEvent(getApplication(), "MAIN ACTIVITY", "LEFT MENU",
            "CLICK TOP MOVIE FRAGMENT FROM NAVIGATION",
            null);
        getSupportFragmentManager().beginTransaction().replace(
          R.id.container, TopMoviesFragment.newInstance(index),
          TopMoviesFragment.TAG).commit();
        break;

      case 2:
        Analytics
          .trackEvent(getApplication(), "MAIN ACTIVITY", "LEFT MENU",
            "CLICK MY WATCHLIST FRAGMENT FROM NAVIGATION",
            null);
        getSupportFragmentManager().beginTransaction().replace(
          R.id.container, WatchlistFragment.newInstance(index),
          WatchlistFragment.TAG).commit();
        break;
    }

    drawerLayout.closeDrawer(navigationLayout);
  }

  /**
   * The "movie" extra is JSON. Gson parses it only to get the id, and the raw string is passed on
   * unchanged. "now_showing" defaults to true when absent.
   */
  private void openMovieFromIntent(Intent intent) {
    if (intent != null) {
      String movie = intent.getStringExtra("movie");
      if (movie != null) {
        Movie m = new Gson().fromJson(movie, Movie.class);
        MovieDetailActivity.start(this, m.getId(), movie,
          intent.getBooleanExtra("now_showing", true));
      }
    }
  }

  private boolean isDrawerOpen() {
    return drawerLayout.isDrawerOpen(navigationLayout);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }

  /**
   * The response is parsed by InterstitialResponseType into a BannerAd and delivered to
   * adConfigCallback.
   */
  private void loadInterstitialAdConfig() {
    Ion.with(this)
      .load("http://ads.example/googleAd/default.aspx?ost=sh_androidv1&at=IN")
      .as(new InterstitialResponseType(this))
      .setCallback(adConfigCallback);
  }

  private void showPrivacyDialog() {
    // It cannot be dismissed by tapping outside or pressing back, so ExitDialogCallback always
    // receives the user's choice.
    new MaterialDialog.Builder(this)
      .title("Showtime")
      .cancelable(false)
      .positiveText("Ok")
      .content(
        Html.fromHtml("By using Showtime, you agree to our <a href=\"http://www.cinema-app.example/privacy.html\">privacy policy</a> and that you will abide by Showtime's <a href=\"http://www.cinema-app.example/terms.html\">Terms of Service.</a>"))
      .negativeText("Cancel")
      .callback(new ExitDialogCallback(this))
      .build()
      .show();
  }

  /**
   * When the ad is shown, this method does not finish the activity itself; only the not-loaded
   * path calls finish.
   */
  private void showInterstitialAndExit() {
    if (interstitialAd != null && interstitialAd.isLoaded()) {
      AppLogger.log("Interstitial ad :: loaded");
      interstitialAd.show();
    } else {
      AppLogger.log("Interstitial ad :: not loaded");
      finish();
    }
  }

  @SuppressWarnings("unchecked")
  private void loadAppMessage() {
    // The parsed InAppMessageResponse is delivered asynchronously to appMessageCallback.
    Ion.with(this)
      .load("http://api.cinema-app.example/api/v1/appmessaging")
      .as(new InAppMessageResponseType(this))
      .setCallback(appMessageCallback);
  }

  /**
   * The position indexes R.array.drawer_titles, so a value outside the array throws
   * ArrayIndexOutOfBoundsException.
   */
  public void selectDrawerItem(int position) {
    selectedPosition = position;
    currentTitle = getResources().getStringArray(R.array.drawer_titles)[position];
  }

  @Override
  public void onSectionAttached(int currentFragmentIndex) {
    // Index 0 or 1 hides the ad row. Index 2 shows it and adds a banner only if the
    // application-wide store holds an enabled BannerAd. Any other index leaves visibility
    // unchanged.
    switch (currentFragmentIndex) {
      case 0:
      case 1:
        mLinearLayoutAds.setVisibility(View.GONE);
        break;
      case 2:
        mLinearLayoutAds.setVisibility(View.VISIBLE);
        // The cast requires the app's Application class to be an ApplicationStateStore; otherwise
        // this throws ClassCastException.
        BannerAd bannerAd = ((ApplicationStateStore) getApplicationContext())
          .getBannerAd();
        if (bannerAd != null && bannerAd.isEnabled()) {
          addBannerAd(bannerAd.getAdUnitId());
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The toggle must see configuration changes so its drawer indicator stays in sync after
    // rotation.
    drawerToggle.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first: nearly every later step in onCreate touches an injected field and
    // would throw NullPointerException before it.
    ButterKnife.inject(this);

    //Open a movie passed in the launching intent.
    openMovieFromIntent(getIntent());

    loadInterstitialAdConfig();

    if (!AppPreferences.isPrivacyAccepted(this)) {
      showPrivacyDialog();
    }
    //Track open
    Analytics.trackScreen(this, "MAIN ACTIVITY");
    drawerLearned = AppPreferences.isDrawerLearned(this);


    currentTitle = drawerTitle = getTitle();
    drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);


    // The list uses the same string array as selectDrawerItem, so list positions line up with
    // title indices.
    drawerListView.setAdapter(new ArrayAdapter<String>(this,
      R.layout.navigation_list_item, android.R.id.text1,
      getResources()
        .getStringArray(R.array.drawer_titles)
    ));

    drawerListView.setOnItemClickListener(new DrawerItemClickListener(this));

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);


    //Implement new drawer toggle.
    drawerToggle = new MainDrawerToggle(this, this, drawerLayout,
      toolbar, R.string.navigation_drawer_open,
      R.string.navigation_drawer_close);

    //Set drawer listener enabled.
    drawerLayout.setDrawerListener(drawerToggle);

    //Load default fragment on a fresh start.
    if (savedInstanceState == null) {
      // Only on a fresh start. After a restore, the fragment manager re-creates the fragment that
      // was in the container, so selecting again would replace it.
      drawerListView.performItemClick(drawerListView.getChildAt(0), 0, 0);
    }

    // For example, on a first run drawerLearned is false, so the drawer opens over the default
    // section.
    if (!drawerLearned) {
      drawerLayout.openDrawer(navigationLayout);
    }

    loadAppMessage();

    new AlarmScheduler(this, 8, 0).run();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The menu is inflated only while the drawer is closed.
    if (!isDrawerOpen()) {
      getMenuInflater().inflate(R.menu.main, menu);
      return true;
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Syncing after onPostCreate lets the toggle read the drawer's restored open or closed state.
    drawerToggle.syncState();
  }

  @Override
  public void onBackPressed() {
    // For example, in the watchlist (position 2) a back press returns to item 0, and a second
    // press takes the exit path.
    if (drawerLayout.isDrawerOpen(navigationLayout)) {
      drawerLayout.closeDrawer(navigationLayout);
    } else {
      if (selectedPosition != 0) {
        // The title is reset directly from the first drawer entry before the click selects item 0.
        setTitle(getResources().getStringArray(R.array.drawer_titles)[0]);
        drawerListView.performItemClick(drawerListView.getChildAt(0), 0, 0);
      } else {
        showInterstitialAndExit();
        super.onBackPressed();
      }
    }
  }

  @Override
  public void setTitle(CharSequence title) {
    // Keeping currentTitle in step means every title change, including ones made by the framework
    // through setTitle, is recorded here as well as shown on the action bar.
    currentTitle = title;
    getSupportActionBar().setTitle(title);
  }

  @OnClick(R.id.navigation_item_about)
  void onAboutClick() {
    new MaterialDialog.Builder(this)
      .title("About us")
      .titleAlignment(com.afollestad.materialdialogs.Alignment.CENTER)
      .content(
        Html.fromHtml("<small>"
          + "ShowTime App highlights new releases, upcoming movies, reviews, previews and hall information in Nepal."
          + "<br><br>"
          + "The schedule is added and updated on a daily basis through different sources. If you find any mistakes and want to suggest us for amendment, please contact us at"
          + "<br><br>"
          + "<a href=\"mailto:info@cinema-app.example\">info@cinema-app.example</a>"
          + "<br>"
          + "<a href=\"tel://+977-15550100\">+977-15550100</a>"
          + "</small>"))
      .positiveText("Dismiss")
      .build()
      .show();

    // The drawer closes once the dialog has been shown, so the dialog appears over the current
    // section.
    drawerLayout.closeDrawer(navigationLayout);
  }

  @OnClick(R.id.navigation_item_advertise_with_us)
  void onAdvertiseClick() {
    new MaterialDialog.Builder(this)
      .title("Advertise with us")
      .titleAlignment(com.afollestad.materialdialogs.Alignment.CENTER)
      .content(
        Html.fromHtml("<small>"
          + "ShowTime provides dynamic placement of banner Ads on top of our home page."
          + "<br><br>"
          + "If you want to promote your released or upcoming movies, please contact us at:"
          + "<br><br>"
          + "<a href=\"mailto:info@cinema-app.example\">info@cinema-app.example</a>"
          + "<br>"
          + "<a href=\"tel://+977-15550100\">+977-15550100</a>"
          + "</small>"))
      .positiveText("Dismiss")
      .build()
      .show();

    drawerLayout.closeDrawer(navigationLayout);
  }

  @OnClick(R.id.navigation_item_feedback)
  void onFeedbackClick() {
    // Feedback opens a separate activity instead of a dialog, and the drawer is closed behind it.
    Intent intent = new Intent(this, SuggestionActivity.class);
    startActivity(intent);
    drawerLayout.closeDrawer(navigationLayout);
  }
}
