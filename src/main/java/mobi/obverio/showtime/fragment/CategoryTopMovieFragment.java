/*
 * Shows one section's top movies as a list inside a TopMoviesFragment parent. newInstance stores
 * the movies as JSON in the arguments, along with the section number. onViewCreated parses that
 * JSON back into TopMovie objects and gives them to TopMoviesAdapter, with this fragment as the
 * click listener. A click is forwarded to the parent's playVideo together with the stored section.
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

import com.google.gson.Gson;
import com.solnedex.internal.OnTopMovieClickListener;
import com.solnedex.internal.TopMovie;

import java.lang.reflect.Type;
import java.util.List;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.adapter.TopMoviesAdapter;

public class CategoryTopMovieFragment extends Fragment implements OnTopMovieClickListener {

    public static final String TAG = CategoryTopMovieFragment.class.getSimpleName();

    @InjectView(R.id.recycler_view_reviews)
    RecyclerView topMoviesRecyclerView;

    /**
     * Factory constructor.
     *
     * @param topMovies        The list of top movies.
     * @param section The section number.
     * @return A new fragment instance.
     */
    public static CategoryTopMovieFragment newInstance(final List<TopMovie> topMovies, int section) {
        // Passing the data as a JSON string in the arguments lets the fragment rebuild its list
        // from the bundle whenever it is recreated.
        CategoryTopMovieFragment fragment = new CategoryTopMovieFragment();
        Bundle args = new Bundle();
        args.putString("top_movies", new Gson().toJson(topMovies));
        args.putInt("top_movies_section", section);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires the parent fragment to be a TopMoviesFragment; under any other parent the cast
     * throws ClassCastException.
     */
    @Override
    public void onTopMovieClick(TopMovie topMovie) {
        ((TopMoviesFragment) getParentFragment()).playVideo(topMovie, getArguments().getInt("top_movies_section"));
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
     * android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_movie_review, container, false);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.Fragment#onViewCreated(android.view.View,
     * android.os.Bundle)
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.inject(this, view);

        topMoviesRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager customMoviesLayoutManager = new LinearLayoutManager(getActivity());
        topMoviesRecyclerView.setLayoutManager(customMoviesLayoutManager);

        // The JSON is parsed each time a view is created, so every new view gets its own list
        // built from the original arguments.
        String topMovieJson = getArguments().getString("top_movies");
        // The token supplies the generic List element type, which Gson needs in order to build
        // TopMovie objects rather than untyped maps.
        Type listType = new CategoryMoviesTypeToken(this).getType();
        List<TopMovie> topMovies = new Gson().fromJson(topMovieJson, listType);

        // Setting recycler view adapter
        topMoviesRecyclerView.setAdapter(new TopMoviesAdapter(topMovies, this, true));
    }
}
