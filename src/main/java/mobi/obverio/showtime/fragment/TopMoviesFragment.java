/*
 * Shows the spinner and requests the top movies once its view exists. When TopMoviesCallback
 * delivers the categories, it hides the spinner and builds one pager tab per category. Its section
 * index is handled through Sections, like the other drawer sections. playVideo receives a trailer
 * and the page it was picked on, reports that page's title, then starts the player.
 */
package mobi.obverio.showtime.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.koushikdutta.ion.Ion;
import com.solnedex.internal.TopMovie;

import java.util.List;
import java.util.Map;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.adapter.MovieCategoryPagerAdapter;
import mobi.obverio.showtime.util.Analytics;
import mobi.obverio.showtime.widget.CustomProgressView;

/**
 * Drawer section "Top Movies": trailers grouped by category, one tab per category.
 */
public class TopMoviesFragment extends Fragment {

    public static final String TAG = TopMoviesFragment.class.getSimpleName();

    ViewPager viewPager;
    CustomProgressView customProgressView;

    public static TopMoviesFragment newInstance(int sectionNumber) {
        // Stores the index in the arguments, which Sections reads in onAttach and again in
        // onActivityCreated.
        return Sections.withIndex(new TopMoviesFragment(), sectionNumber);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Sections.attached(this, activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach and tells the host activity which section is now showing.
        Sections.activityCreated(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_top_movies, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.pager);
        // Both views are found before the request starts, because the callback writes to them.
        customProgressView = view.findViewById(R.id.progress_layout);
        Analytics.sendScreenView(getActivity(), "TOP MOVIES FRAGMENT");
        customProgressView.showProgress();
        // The request starts from onViewCreated, so every newly created view starts a new load;
        // TopMoviesCallback then calls showTopMovies or shows the error message.
        Ion.with(this).load("http://movies-api.example/api/v1/top_movies")
                .as(new TopMoviesTypeToken(this)).setCallback(new TopMoviesCallback(this));
    }

    void showTopMovies(Map<String, List<TopMovie>> categories) {
        customProgressView.setVisibility(View.GONE);
        // The pager gets its adapter before the tab strip is linked, because the strip builds its
        // tabs from the adapter's pages.
        viewPager.setAdapter(new MovieCategoryPagerAdapter(getChildFragmentManager(), categories));
        ((PagerSlidingTabStrip) getView().findViewById(R.id.tabs)).setViewPager(viewPager);
    }

    /**
     * Plays the trailer in the video player; section is the category page it was chosen on.
     */
    public void playVideo(TopMovie topMovie, int section) {
        // The page title becomes the analytics label, so a trailer picked on the page titled
        // "Drama" is reported as "PLAY Drama"; section must be a page the adapter holds.
        Analytics.trackEvent(getActivity(), "TOP MOVIES FRAGMENT", "VIDEO INTERACTION",
                "PLAY " + viewPager.getAdapter().getPageTitle(section), null);
        startActivity(YouTubeStandalonePlayer.createVideoIntent(getActivity(),
                "YOUR_YOUTUBE_API_KEY", topMovie.getVideoId()));
    }
}
