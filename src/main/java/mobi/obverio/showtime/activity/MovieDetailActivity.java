/*
 * Shows one movie in two steps. onCreate fills the summary at once from the "movie" extra and then
 * requests the full movie by the "id" extra; onCompleted swaps it in and opens the first section.
 * Show times and reviews are fragments placed in the container, while trailers use the activity's
 * own list, and choosing one hides the other. The watchlist button reads and writes
 * WatchlistStore, and its label is refreshed after every change. Share opens a confirm dialog
 * built around MovieDetailCallback.
 */
package mobi.obverio.showtime.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.solnedex.internal.BannerAd;
import com.solnedex.internal.EventSource;
import com.solnedex.internal.Movie;
import com.solnedex.internal.OnTopMovieClickListener;
import com.solnedex.internal.TopMovie;
import com.solnedex.internal.WatchlistStore;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.listeners.OnPublishListener;

import java.util.ArrayList;
import java.util.List;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.adapter.TopMoviesAdapter;
import mobi.obverio.showtime.application.ApplicationStateStore;
import mobi.obverio.showtime.fragment.MovieReviewFragment;
import mobi.obverio.showtime.fragment.MovieShowTimeFragment;
import mobi.obverio.showtime.util.AdUtils;
import mobi.obverio.showtime.util.Analytics;
import mobi.obverio.showtime.widget.CustomFontButton;
import mobi.obverio.showtime.widget.CustomFontTextView;

/**
 * One movie: its summary, then its show times, reviews or trailers, with watchlist and share.
 * It starts from the movie it was given and loads the full details by the movie's id.
 */
public class MovieDetailActivity extends BaseActivity implements FutureCallback<Movie>,
        OnTopMovieClickListener {

    @InjectView(R.id.imageView_listing_image)
    ImageView posterImageView;
    @InjectView(R.id.textView_movie_title)
    CustomFontTextView titleTextView;
    @InjectView(R.id.textView_movie_rating)
    CustomFontTextView ratingTextView;
    @InjectView(R.id.textView_genre)
    CustomFontTextView genreTextView;
    @InjectView(R.id.textView_language)
    CustomFontTextView languageTextView;
    @InjectView(R.id.button_watchlist)
    CustomFontButton watchlistButton;
    @InjectView(R.id.recycler_view_videos)
    RecyclerView videosRecyclerView;
    @InjectView(R.id.linearLayout_ads)
    LinearLayout mLinearLayoutAds;

    /**
     * Starts as the summary parsed from the extra and is replaced by the loaded details; every
     * button reads it, so until the load finishes the buttons act on the summary.
     */
    Movie movie;
    ProgressDialog progressDialog;
    SimpleFacebook simpleFacebook;
    /**
     * Built once, together with the activity, before onCreate runs.
     */
    OnPublishListener publishListener = new FacebookPublishListener(this);
    private WatchlistStore watchlistStore;

    /**
     * The three extras use the keys that onCreate and onCompleted read; nowShowing decides which
     * section opens first.
     */
    public static void start(Context context, String id, String movieJson, boolean nowShowing) {
        context.startActivity(new Intent(context, MovieDetailActivity.class)
                .putExtra("id", id)
                .putExtra("movie", movieJson)
                .putExtra("now_showing", nowShowing));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the lines below, which write to the bound views.
        ButterKnife.inject(this);
        Analytics.trackScreen(this, "MOVIE DETAIL ACTIVITY");
        // Precondition: the "movie" extra holds a movie's JSON, such as Movie.toExtra gives; its
        // fields are used right after.
        movie = new Gson().fromJson(getIntent().getStringExtra("movie"), Movie.class);
        progressDialog = new ProgressDialog(this);
        simpleFacebook = SimpleFacebook.getInstance(this);
        watchlistStore = new WatchlistStore(this, getApplication());

        setTitle(movie.getTitle());
        titleTextView.setText(movie.getTitle());
        ratingTextView.setText(movie.getRating());
        genreTextView.setText(movie.getGenre());
        languageTextView.setText(movie.getLanguage());
        Ion.with(posterImageView).placeholder(R.drawable.default_banner_image).load(movie.getImageUrl());
        // Set from the summary now, so the label is correct before the details arrive.
        updateWatchlistButton();
        // The trailer list needs a layout manager before OnVideosButtonClick gives it an adapter.
        videosRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addBannerAd();

        // Requests the full movie by id; Ion then calls onCompleted on this activity with either
        // the result or the error.
        Ion.with(this).load("http://movies-api.example/api/v1/movies/" + getIntent().getStringExtra("id"))
                .as(Movie.class).setCallback(this);
    }

    /**
     * The loaded details replace the summary; the first section follows "now_showing".
     */
    @Override
    public void onCompleted(Exception e, Movie result) {
        if (e == null && result != null) {
            movie = result;
            // Defaults to true when the extra is missing, so show times open first; a movie
            // started with nowShowing false opens on its reviews instead.
            if (getIntent().getBooleanExtra("now_showing", true)) {
                OnShowTimesButtonClick();
            } else {
                OnReviewButtonClick();
            }
        } else {
            // On failure, movie keeps the summary and no section is opened.
            getSnackBar().show("Please check your internet connection and try again.", (short) 3500);
            Analytics.trackError(getApplication(), "Problem getting movie details", false);
        }
    }

    private void addBannerAd() {
        // The cast requires the application class to be ApplicationStateStore; a missing or
        // disabled setting adds no ad.
        BannerAd bannerAd = ((ApplicationStateStore) getApplication()).getBannerAd();
        if (bannerAd != null && bannerAd.isEnabled()) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(bannerAd.getAdUnitId());
            adView.setAdListener(new MovieDetailAdListener(this));
            mLinearLayoutAds.addView(adView);
            adView.loadAd(AdUtils.createAdRequest(this));
        }
    }

    /**
     * Returns a fresh empty list for null, as in a movie taken from a list reply; pressing Show
     * Times before the details arrive therefore passes the section an empty list.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * Hides the trailer list and puts the fragment in the container, replacing whichever section
     * was there; the label goes to analytics.
     */
    private void showSection(Fragment fragment, String label) {
        Analytics.trackEvent(getApplication(), "MOVIE DETAIL ACTIVITY", "MOVIE INTERACTION", label, null);
        videosRecyclerView.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Package-private so the view injector can call it; onCompleted also calls it to open the
     * first section.
     */
    void OnShowTimesButtonClick() {
        showSection(MovieShowTimeFragment.newInstance(orEmpty(movie.getShowTimes())), "SHOW TIMES");
    }

    void OnReviewButtonClick() {
        showSection(MovieReviewFragment.newInstance(orEmpty(movie.getReviews())), "REVIEWS");
    }

    void OnVideosButtonClick() {
        // Removes the show time or review fragment so that only the trailer list shows; nothing is
        // removed when the container is empty.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        if (current != null) {
            getSupportFragmentManager().beginTransaction().remove(current).commit();
        }
        // A new adapter on every tap, built from the current movie's videos and given this
        // activity, which implements OnTopMovieClickListener.
        videosRecyclerView.setAdapter(new TopMoviesAdapter(orEmpty(movie.getVideos()), this, false));
        videosRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTopMovieClick(TopMovie topMovie) {
        // Opens the trailer by its video id in YouTube's standalone player activity.
        startActivity(YouTubeStandalonePlayer.createVideoIntent(this, "YOUR_YOUTUBE_API_KEY",
                topMovie.getVideoId()));
    }

    void onWatchListButtonClick() {
        // Toggles by id: a movie already on the list is removed, and any other is added with
        // whatever details movie holds at that moment.
        if (watchlistStore.contains(movie.getId())) {
            watchlistStore.remove(movie.getId());
            toast("Removed from your watchlist");
        } else {
            watchlistStore.add(movie);
            toast("Added to your watchlist");
        }
        // Reads the label back from the store, so it always matches what was written.
        updateWatchlistButton();
    }

    private void updateWatchlistButton() {
        watchlistButton.setText(watchlistStore.contains(movie.getId())
                ? "Remove from Watchlist" : "Add to Watchlist");
    }

    void onShareButtonClick() {
        // Builds the share prompt with its title, its question and three button labels, and passes
        // MovieDetailCallback in as its callback.
        new EventSource(this, "Share", "Share " + movie.getTitle() + " on Facebook?", "Share",
                "Cancel", "Later", new MovieDetailCallback(this)).show();
    }

    /**
     * Starts the login flow and gives FacebookLoginListener this activity.
     */
    void handlePrimaryEvent() {
        simpleFacebook.login(new FacebookLoginListener(this));
    }

    void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    void dismissProgressDialog() {
        // Dismisses only while the dialog is showing, so it can be called whether or not one was
        // ever shown.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button closes the screen; the event is still passed on to the superclass.
        if (android.R.id.home == item.getItemId()) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
