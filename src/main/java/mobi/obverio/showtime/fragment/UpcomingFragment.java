/*
 * Configures the shared movie list for upcoming movies: the list URL, the screen name sent to
 * analytics, and a section flag set to false, where the watchlist sets it to true.
 */
package mobi.obverio.showtime.fragment;

/**
 * The movies still to be released; their detail screen opens without show times first.
 */
public class UpcomingFragment extends BaseMovieListFragment {

    @Override
    protected boolean isSectionVisible() {
        return false;
    }

    @Override
    String getMoviesUrl() {
        return "http://movies-api.example/api/v1/movies/upcoming";
    }

    @Override
    protected String getScreenName() {
        return "UPCOMING FRAGMENT";
    }
}
