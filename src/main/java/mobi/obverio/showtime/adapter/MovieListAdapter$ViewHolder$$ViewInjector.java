/*
 * Binds and unbinds the views of the movie list row holder. inject looks up each required view by
 * its id in the given source and casts it to the type of the holder's field. reset sets every
 * field back to null, so the holder no longer refers to those views.
 */
package mobi.obverio.showtime.adapter;

import android.view.View;

import butterknife.ButterKnife;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.widget.CustomFontTextView;
import mobi.obverio.showtime.widget.FixedAspectRatioImageView;

public class MovieListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MovieListAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source, and uses the quoted field name
    // in its message. A view of another type makes the cast throw.
    view = finder.findRequiredView(source, R.id.imageView_listing_image, "field 'moviePosterImageView'");
    target.moviePosterImageView = (FixedAspectRatioImageView) view;
    view = finder.findRequiredView(source, R.id.textView_movie_title, "field 'movieTitleTextView'");
    target.movieTitleTextView = (CustomFontTextView) view;
    view = finder.findRequiredView(source, R.id.textView_movie_rating, "field 'movieRatingTextView'");
    target.movieRatingTextView = (CustomFontTextView) view;
    view = finder.findRequiredView(source, R.id.textView_genre, "field 'genreTextView'");
    target.genreTextView = (CustomFontTextView) view;
    view = finder.findRequiredView(source, R.id.textView_language, "field 'mTextViewLanguage'");
    target.mTextViewLanguage = (CustomFontTextView) view;
  }

  public static void reset(MovieListAdapter.ViewHolder target) {
    target.moviePosterImageView = null;
    target.movieTitleTextView = null;
    target.movieRatingTextView = null;
    target.genreTextView = null;
    target.mTextViewLanguage = null;
  }
}
