package mobi.obverio.showtime.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.solnedex.internal.SectionListener;
import com.solnedex.internal.WatchlistStore;

import mobi.obverio.showtime.activity.MainActivity;

/**
 * Drawer section "My Watchlist": the movies kept in the WatchlistStore.
 */
public class WatchlistFragment extends BaseMovieListFragment {

    public static final String TAG = WatchlistFragment.class.getSimpleName();

    public static WatchlistFragment newInstance(int sectionNumber) {
        WatchlistFragment fragment = new WatchlistFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity) activity).selectDrawerItem(getArguments().getInt("section_number"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SectionListener) getActivity()).onSectionAttached(getArguments().getInt("section_number"));
    }

    /**
     * The list comes from the device, so it shows with or without network.
     */
    @Override
    void loadMovies() {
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
