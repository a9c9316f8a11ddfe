/*
 * Lists a movie's reviews. newInstance stores them as a JSON string in the arguments. onCreate
 * parses that string once into the reviews field, using MovieReviewTypeToken for the generic list
 * type. onViewCreated binds the RecyclerView, reports the screen to analytics and attaches a
 * ReviewListAdapter over that list.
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
import com.solnedex.internal.Review;

import java.lang.reflect.Type;
import java.util.List;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.adapter.ReviewListAdapter;
import mobi.obverio.showtime.util.Analytics;
import mobi.obverio.showtime.util.AppLogger;

public class MovieReviewFragment extends Fragment {

    /**
     * Parsed in onCreate, before any view exists, and reused for every view this fragment creates.
     */
    private List<Review> reviews;

    @InjectView(R.id.recycler_view_reviews)
    RecyclerView reviewRecyclerView;

    /**
     * Factory constructor.
     *
     * @return A new fragment instance.
     */
    public static MovieReviewFragment newInstance(final List<Review> reviews) {
        MovieReviewFragment fragment = new MovieReviewFragment();
        Bundle args = new Bundle();
        // Passing the data as JSON in the arguments lets a recreated fragment rebuild the list
        // from its bundle.
        args.putString("review_list", new Gson().toJson(reviews));
        fragment.setArguments(args);
        return fragment;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one used in newInstance; the fragment depends on arguments set by
        // that factory.
        String reviewJson = getArguments().getString("review_list");
        // The token supplies the generic List type, so Gson builds Review objects rather than
        // untyped maps.
        Type listType = new MovieReviewTypeToken(this).getType();
        reviews = new Gson().fromJson(reviewJson, listType);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
     * android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_movie_review, container, false);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onViewCreated(android.view.View, android.os.Bundle)
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before the lines below that configure reviewRecyclerView.
        ButterKnife.inject(this, view);
        /* Register fragment view for analytics */
        Analytics.sendScreenView(getActivity(), "MOVIE REVIEW FRAGMENT");
        AppLogger.log("Test on View Create in MovieReviewFragment");

        // improve performance if you know that changes in content
        // do not change the size of the RecyclerView
        reviewRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        reviewRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // specify an adapter
        reviewRecyclerView.setAdapter(new ReviewListAdapter(reviews));
    }
}
