/*
 * Maps a tapped list position into the fragment's movies list, so that list must match what the
 * list view shows.
 */
package mobi.obverio.showtime.fragment;

import android.view.View;

import com.solnedex.internal.Movie;

import mobi.obverio.showtime.activity.MovieDetailActivity;
import mobi.obverio.showtime.util.Analytics;
import mobi.obverio.showtime.util.RecyclerItemClickListener;

/**
 * Opens the tapped movie's detail screen; the list's section decides whether it is now showing.
 */
class MovieListItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

    final BaseMovieListFragment fragment;

    MovieListItemClickListener(BaseMovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Movie movie = fragment.movies.get(position);
        Analytics.trackEvent(fragment.getActivity(), fragment.getScreenName(), "MOVIE INTERACTION",
                "OPEN MOVIE DETAIL", null);
        // Passes the list's isSectionVisible as nowShowing. NowShowingFragment gives true, so the
        // detail screen opens on show times; false opens it on reviews.
        MovieDetailActivity.start(fragment.getActivity(), movie.getId(), movie.toExtra(),
                fragment.isSectionVisible());
    }
}
