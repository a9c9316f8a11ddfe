/*
 * Fills the base movie list from the now showing endpoint; returning true makes tapped movies open
 * on their show times.
 */
package mobi.obverio.showtime.fragment;

/**
 * The movies in the halls now.
 */
public class NowShowingFragment extends BaseMovieListFragment {

    @Override
    protected boolean isSectionVisible() {
        return true;
    }

    @Override
    String getMoviesUrl() {
        return "http://movies-api.example/api/v1/movies/now_showing";
    }

    @Override
    protected String getScreenName() {
        return "NOW SHOWING FRAGMENT";
    }
}
