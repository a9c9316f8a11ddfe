/*
 * Ion calls onCompleted once, with either the parsed reply or an error. Success needs no error, a
 * reply and a movie list. Anything else is logged, reported to analytics and shown as the retry
 * message in the fragment's progress view.
 */
package mobi.obverio.showtime.fragment;

import com.koushikdutta.async.future.FutureCallback;
import com.solnedex.internal.MovieListResponse;

import mobi.obverio.showtime.util.Analytics;
import mobi.obverio.showtime.util.AppLogger;

/**
 * Shows a loaded movie list on its fragment; a failed load leaves a message instead of the
 * spinner.
 */
class BaseMovieListCallback implements FutureCallback<MovieListResponse> {

    final BaseMovieListFragment fragment;

    BaseMovieListCallback(BaseMovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted(Exception e, MovieListResponse result) {
        if (e == null && result != null && result.getMovies() != null) {
            fragment.showMovies(result.getMovies());
        } else {
            // With no exception here, the reply or its list was missing, so "empty reply" is
            // logged instead of an error message.
            AppLogger.log("Movies not loaded :: " + (e == null ? "empty reply" : e.getMessage()));
            Analytics.sendErrorDescription(fragment.getActivity(), "Problem in getting movies", false);
            fragment.customProgressView.showMessage("Please check your internet connection and try again.");
        }
    }
}
