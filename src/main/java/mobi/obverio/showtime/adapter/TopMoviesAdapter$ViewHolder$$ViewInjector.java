/*
 * Binds and clears the five views of a TopMoviesAdapter.ViewHolder. inject looks each view up by
 * id in the source through the finder and stores it in the matching holder field. reset sets all
 * five fields back to null. Each lookup carries a field description that findRequiredView reports
 * if the view is absent.
 */
package mobi.obverio.showtime.adapter;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeThumbnailView;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.widget.CustomFontTextView;

public class TopMoviesAdapter$ViewHolder$$ViewInjector
{
    /**
     * Reached through ButterKnife.inject in the ViewHolder constructor, with the inflated card as
     * source.
     */
    public static void inject(ButterKnife.Finder finder, TopMoviesAdapter.ViewHolder target, Object source)
    {
        target.titleLayout = (LinearLayout)finder.findRequiredView(source, R.id.layout_title, "field 'titleLayout'");
        target.textViewMovieTitle = (CustomFontTextView)finder.findRequiredView(source, R.id.textView_movie_title, "field 'textViewMovieTitle'");
        target.textViewMovieRating = (CustomFontTextView)finder.findRequiredView(source, R.id.textView_movie_rating, "field 'textViewMovieRating'");
        target.textViewMovieDescription = (CustomFontTextView)finder.findRequiredView(source, R.id.textView_description, "field 'textViewMovieDescription'");
        target.youTubeThumbnailView = (YouTubeThumbnailView)finder.findRequiredView(source, R.id.youtube_thumbnail_view, "field 'youTubeThumbnailView'");
    }

    /**
     * After reset, the holder must be injected again before it is bound.
     */
    public static void reset(TopMoviesAdapter.ViewHolder target)
    {
        target.titleLayout = null;
        target.textViewMovieTitle = null;
        target.textViewMovieRating = null;
        target.textViewMovieDescription = null;
        target.youTubeThumbnailView = null;
    }
}
