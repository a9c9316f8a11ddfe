/*
 * Ion's completion for the top movies request, parsed as a map of String keys to trailer lists,
 * one entry per category. A reply without an error goes to showTopMovies. An error or a missing
 * reply is reported to analytics, and the progress view shows a retry message.
 */
package mobi.obverio.showtime.fragment;

import com.koushikdutta.async.future.FutureCallback;
import com.solnedex.internal.TopMovie;

import java.util.List;
import java.util.Map;

import mobi.obverio.showtime.util.Analytics;

/**
 * Shows the loaded categories on TopMoviesFragment, or a message when they could not be loaded.
 */
class TopMoviesCallback implements FutureCallback<Map<String, List<TopMovie>>> {

    final TopMoviesFragment fragment;

    TopMoviesCallback(TopMoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted(Exception e, Map<String, List<TopMovie>> result) {
        if (e == null && result != null) {
            fragment.showTopMovies(result);
        } else {
            Analytics.sendErrorDescription(fragment.getActivity(), "Problem in getting top movies", false);
            fragment.customProgressView.showMessage("Please check your internet connection and try again.");
        }
    }
}
