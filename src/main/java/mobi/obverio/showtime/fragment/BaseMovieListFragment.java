/*
 * Abstract list screen that fetches a movie list from an address each subclass supplies and shows
 * it in a vertical RecyclerView. onViewCreated binds the views, reports the subclass's screen
 * name, configures the list and calls loadMovies. loadMovies shows the progress view and starts an
 * Ion request whose parsed MovieListResponse goes to the shared moviesCallback. showMovies either
 * fills the list and hides the progress view or shows an empty-list message. When the device is
 * offline, only a snackbar message is shown.
 */
package mobi.obverio.showtime.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.solnedex.internal.Movie;
import com.solnedex.internal.MovieListResponse;

import java.util.List;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.activity.BaseActivity;
import mobi.obverio.showtime.adapter.MovieListAdapter;
import mobi.obverio.showtime.util.Analytics;
import mobi.obverio.showtime.util.AdUtils;
import mobi.obverio.showtime.util.AppLogger;
import mobi.obverio.showtime.util.RecyclerItemClickListener;
import mobi.obverio.showtime.widget.CustomProgressView;

public abstract class BaseMovieListFragment extends Fragment {

    /**
     * Set by ButterKnife.inject in onViewCreated; it is null before the view exists.
     */
    @InjectView(R.id.recycler_view_movie)
    RecyclerView movieRecyclerView;

    @InjectView(R.id.progress_layout)
    CustomProgressView customProgressView;

    /**
     * Assigned only when showMovies receives a non-empty list; otherwise it keeps its previous
     * value.
     */
    List<Movie> movies;

    /**
     * One callback per fragment, created with the fragment and reused for every loadMovies
     * request.
     */
    FutureCallback<MovieListResponse> moviesCallback = new BaseMovieListCallback(this);

    /**
     * Any failure here, such as a host activity that is not a BaseActivity, is caught and reported
     * to analytics instead of crashing; 3500 is passed as the display duration.
     */
    private void showSnackbar(final String message) {
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.getSnackBar().show(message, (short) 3500);
        } catch (Exception e) {
            Analytics.sendErrorDescription(getActivity().getApplication(), "Problem in showing snackbar.", false);
            AppLogger.log("Error while showing toast");
        }
    }

    protected abstract boolean isSectionVisible();

    /**
     * Package-private, so only subclasses in this package can supply the movie list address.
     */
    abstract String getMoviesUrl();

    protected abstract String getScreenName();

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
     * android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_movie_list, container, false);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.Fragment#onViewCreated(android.view.View,
     * android.os.Bundle)
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come first, because every later step in this method uses
        // movieRecyclerView.
        ButterKnife.inject(this, view);

        /* Register fragment view for analytics */
        Analytics.sendScreenView(getActivity(), getScreenName());

        // improve performance if you know that changes in content
        // do not change the size of the RecyclerView
        movieRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        movieRecyclerView.setLayoutManager(layoutManager);

        // Taps on list items are handled by MovieListItemClickListener, which is given this
        // fragment.
        movieRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(view.getContext(), new MovieListItemClickListener(this)));

        // Loading starts only after the layout manager and touch listener are set, so the adapter
        // that showMovies installs goes into a fully configured list.
        loadMovies();
    }

    /**
     * movieList must not be null. An empty list replaces the progress spinner with a message and
     * keeps the earlier movies and adapter; a non-empty list becomes the new data.
     */
    void showMovies(final List<Movie> movieList) {
        if (movieList.isEmpty()) {
            customProgressView.showMessage("Sorry, You haven’t chosen any movies on your watch list");
        } else {
            this.movies = movieList;
            // A new adapter is built on every call rather than updating the existing one.
            movieRecyclerView.setAdapter(new MovieListAdapter(movies));
            customProgressView.setVisibility(View.GONE);
        }
    }

    void loadMovies() {
        // When offline, no request is made and the progress view is left in whatever state it had.
        if (AdUtils.isNetworkAvailable(getActivity())) {
            customProgressView.showProgress();
            Ion.with(this)
                    .load(getMoviesUrl())
                    .as(new BaseMovieListTypeToken(this)).setCallback(moviesCallback);
        } else {
            showSnackbar("Please check your internet connection and try again.");
        }
    }
}
