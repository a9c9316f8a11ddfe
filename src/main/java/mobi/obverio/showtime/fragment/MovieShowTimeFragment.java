/*
 * Lists a movie's show times. newInstance stores the list as a JSON string in the arguments.
 * onAttach parses it back into showTimes, using MovieShowTimeTypeToken for the generic list type.
 * onViewCreated binds the RecyclerView, reports the screen to analytics and attaches a
 * ShowTimeListAdapter over the parsed list.
 */
package mobi.obverio.showtime.fragment;

import android.app.Activity;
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
import com.solnedex.internal.ShowTime;

import java.lang.reflect.Type;
import java.util.List;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.adapter.ShowTimeListAdapter;
import mobi.obverio.showtime.util.Analytics;

public class MovieShowTimeFragment extends Fragment {

    /**
     * Parsed in onAttach, so it is rebuilt on every attach and is ready before any view is
     * created.
     */
    private List<ShowTime> showTimes;

    @InjectView(R.id.recycler_view_show_time)
    RecyclerView showTimeRecyclerView;

    /**
     * Factory constructor.
     *
     * @return A new fragment instance.
     */
    public static MovieShowTimeFragment newInstance(List<ShowTime> showTimes) {
        MovieShowTimeFragment fragment = new MovieShowTimeFragment();
        Bundle args = new Bundle();
        args.putString("schedule_list", new Gson().toJson(showTimes));
        fragment.setArguments(args);
        return fragment;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onAttach(android.app.Activity)
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The key must match the one used in newInstance; the fragment depends on arguments set by
        // that factory.
        String showTimeJson = getArguments().getString("schedule_list");
        // The token supplies the generic List type, so Gson builds ShowTime objects rather than
        // untyped maps.
        Type listType = new MovieShowTimeTypeToken(this).getType();
        showTimes = new Gson().fromJson(showTimeJson, listType);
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
        return inflater.inflate(R.layout.fragment_movie_show_time, container, false);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onViewCreated(android.view.View, android.os.Bundle)
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        /* Register fragment view for analytics */
        Analytics.sendScreenView(getActivity(), "MOVIE SHOW TIME FRAGMENT");
        // The adapter receives the host activity and the list parsed in onAttach.
        showTimeRecyclerView.setAdapter(new ShowTimeListAdapter(getActivity(), showTimes));
        showTimeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
