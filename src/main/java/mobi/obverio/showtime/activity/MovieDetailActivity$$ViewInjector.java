/*
 * Connects a MovieDetailActivity to its layout. inject finds each required view in source, stores
 * it in the matching field and attaches the click listeners; reset clears the fields again. The
 * fields and click methods it touches are package-private on the activity so this class can reach
 * them. inject must run before the activity reads any bound field. The text given with each lookup
 * names the field or method in the error raised when that view is missing.
 */
package mobi.obverio.showtime.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.widget.CustomFontButton;
import mobi.obverio.showtime.widget.CustomFontTextView;

/**
 * Binds MovieDetailActivity's fields and wires its section, watchlist and share buttons.
 */
public class MovieDetailActivity$$ViewInjector {
    public static void inject(Finder finder, final MovieDetailActivity target, Object source) {
        target.posterImageView = (ImageView) finder.findRequiredView(source, R.id.imageView_listing_image, "field 'posterImageView'");
        target.titleTextView = (CustomFontTextView) finder.findRequiredView(source, R.id.textView_movie_title, "field 'titleTextView'");
        target.ratingTextView = (CustomFontTextView) finder.findRequiredView(source, R.id.textView_movie_rating, "field 'ratingTextView'");
        target.genreTextView = (CustomFontTextView) finder.findRequiredView(source, R.id.textView_genre, "field 'genreTextView'");
        target.languageTextView = (CustomFontTextView) finder.findRequiredView(source, R.id.textView_language, "field 'languageTextView'");
        // The watchlist button is both kept in a field and given a click listener, so its lookup
        // text names both.
        target.watchlistButton = (CustomFontButton) finder.findRequiredView(source, R.id.button_watchlist, "field 'watchlistButton' and method 'onWatchListButtonClick'");
        target.watchlistButton.setOnClickListener(new WatchListClickListener(target));
        target.videosRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view_videos, "field 'videosRecyclerView'");
        target.mLinearLayoutAds = (LinearLayout) finder.findRequiredView(source, R.id.linearLayout_ads, "field 'mLinearLayoutAds'");
        // These four buttons are not kept in fields; one local variable is reused because only
        // their listeners matter.
        View view = finder.findRequiredView(source, R.id.button_show_times, "method 'OnShowTimesButtonClick'");
        view.setOnClickListener(new ShowTimesClickListener(target));
        view = finder.findRequiredView(source, R.id.button_reviews, "method 'OnReviewButtonClick'");
        view.setOnClickListener(new ReviewClickListener(target));
        view = finder.findRequiredView(source, R.id.button_videos, "method 'OnVideosButtonClick'");
        view.setOnClickListener(new VideosClickListener(target));
        view = finder.findRequiredView(source, R.id.button_share, "method 'onShareButtonClick'");
        // ButterKnife's debouncing listener ignores clicks that follow too quickly, so a fast
        // double tap opens one share dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareButtonClick();
            }
        });
    }

    /**
     * Clears only the view fields; the click listeners set in inject stay on their views.
     */
    public static void reset(MovieDetailActivity target) {
        target.posterImageView = null;
        target.titleTextView = null;
        target.ratingTextView = null;
        target.genreTextView = null;
        target.languageTextView = null;
        target.watchlistButton = null;
        target.videosRecyclerView = null;
        target.mLinearLayoutAds = null;
    }
}
