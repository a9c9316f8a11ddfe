/*
 * Shows the saved watchlist in the shared movie list screen. newInstance hands the new fragment
 * and its drawer index to Sections.withIndex, and after the base class handles attach and activity
 * creation, the fragment is handed to Sections. loadMovies is replaced, so the list comes from the
 * device and not from a request.
 */
package mobi.obverio.showtime.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.solnedex.internal.WatchlistStore;

/**
 * Drawer section "My Watchlist": the movies kept in the WatchlistStore.
 */
public class WatchlistFragment extends BaseMovieListFragment {

    public static final String TAG = WatchlistFragment.class.getSimpleName();

    public static WatchlistFragment newInstance(int sectionNumber) {
        return Sections.withIndex(new WatchlistFragment(), sectionNumber);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs after super, so the base class has handled the activity before Sections is told.
        Sections.attached(this, activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super, as in onAttach.
        Sections.activityCreated(this);
    }

    /**
     * The list comes from the device, so it shows with or without network.
     */
    @Override
    void loadMovies() {
        // getActivity() must be non-null here, so this works only while the fragment is attached.
        // A new store is made on every load.
        showMovies(new WatchlistStore(getActivity(), getActivity().getApplication()).getWatchlist());
    }

    @Override
    protected boolean isSectionVisible() {
        return true;
    }

    @Override
    String getMoviesUrl() {
        return null;
    }

    @Override
    protected String getScreenName() {
        return "MY WATCHLIST FRAGMENT";
    }
}
