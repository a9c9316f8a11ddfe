/*
 * Home screen that combines a tabbed ViewPager of child pages with an auto-scrolling banner pager.
 * onViewCreated wires the pager and tabs, then loadBanners either requests the banner list through
 * Ion into MainFragmentCallback or, when offline, hides the pager behind a no-connection image.
 * showBanners reveals the banner pager for a non-empty list, sets up a two-step tutorial over the
 * first two tabs and starts scrolling. onAttach keeps the activity as a SectionListener, and
 * onActivityCreated reports this fragment's section number to it.
 */
package mobi.obverio.showtime.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.solnedex.internal.Banner;
import com.solnedex.internal.BannerListResponse;
import com.solnedex.internal.SectionListener;
import com.solnedex.internal.TutorialOverlay;
import com.solnedex.internal.TutorialOverlayBuilder;
import com.solnedex.internal.TutorialTarget;

import java.util.List;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.activity.BaseActivity;
import mobi.obverio.showtime.activity.MainActivity;
import mobi.obverio.showtime.adapter.BannerAdapter;
import mobi.obverio.showtime.util.AdUtils;
import mobi.obverio.showtime.util.Analytics;
import mobi.obverio.showtime.util.AppLogger;
import mobi.obverio.showtime.widget.FixedAspectRatioAutoScrollViewPager;

public class MainFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = MainFragment.class.getSimpleName();

    @InjectView(R.id.view_pager_auto_scroll)
    FixedAspectRatioAutoScrollViewPager autoScrollViewPager;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.pager)
    ViewPager viewPager;

    @InjectView(R.id.linearLayout_parent)
    LinearLayout parentLinearLayout;

    /**
     * Assigned in onAttach; it stays null when the host activity does not implement
     * SectionListener.
     */
    private SectionListener listener;

    /**
     * Created together with the fragment and used for the single banner request that loadBanners
     * makes.
     */
    private FutureCallback<BannerListResponse> bannerCallback = new MainFragmentCallback(this);

    /**
     * Represents tutorial guide functionality for this fragment.
     */
    private TutorialOverlay tourGuide;

    /**
     * Represents the tutorial step number for the current view.
     */
    private int tutorialStep = 0;

    /**
     * Factory constructor.
     *
     * @param sectionNumber The section number.
     * @return A new fragment instance.
     */
    public static MainFragment newInstance(int sectionNumber) {
        // The section number must be set through this factory, because onAttach and
        // onActivityCreated both read it from the arguments.
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadBanners() {
        // When offline, no request is made: a no-connection image is added to the parent layout,
        // the tabbed pager is hidden and a snackbar explains why.
        if (AdUtils.isNetworkAvailable(getActivity())) {
            Ion.with(this)
                    .load("http://movies-api.example/api/v1/banners")
                    .as(new MainBannersTypeToken(this)).setCallback(bannerCallback);
        } else {
            ImageView noConnectionImage = AdUtils.createNoConnectionImage(getActivity());
            parentLinearLayout.addView(noConnectionImage);
            viewPager.setVisibility(View.GONE);

            showSnackbar("Please check your internet connection and try again.");
        }
    }

    /**
     * Any failure, such as a host activity that is not a BaseActivity, is caught and reported to
     * analytics instead of crashing; 3500 is passed as the display duration.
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

    /**
     * Show banners.
     *
     * @param banners list of banners
     */
    void showBanners(final List<Banner> banners) {
        // A null or empty list does nothing, so the banner pager keeps its previous visibility and
        // no tutorial appears.
        if (banners != null && !banners.isEmpty()) {
            autoScrollViewPager.setVisibility(View.VISIBLE);
            // The tutorial targets getTabView(0), which works because the tab strip was bound to
            // the pager in onViewCreated before the banners were requested.
            setupTutorial();

            // Setup banner for autoscroll view pager
            autoScrollViewPager.setAdapter(new BannerAdapter(getActivity(), banners).setInfinite(true));
            // The pager advances one banner every 2000 ms, that is, every two seconds.
            autoScrollViewPager.setInterval(2000L);
            autoScrollViewPager.startAutoScroll();
        }
    }

    /**
     * Returns the view present in tab strip.
     *
     * @param index Index of tab in tabs view.
     * @return The view of the required tab.
     */
    private View getTabView(final int index) {
        // The tab strip's first child is the LinearLayout that holds the tab views, so index 0 is
        // the first tab; an index at or past the tab count makes getChildAt return null.
        return ((LinearLayout) tabs.getChildAt(0)).getChildAt(index);
    }

    /**
     * Setup tutorial guide for the view.
     */
    private void setupTutorial() {
        // Highlight the first tab with the tutorial overlay
        tourGuide = new TutorialOverlayBuilder(getActivity(), true)
                .setTarget(new TutorialTarget(getTabView(0)))
                .setOnClickListener(this)
                .setDelay(1L)
                .build();
        // This text belongs to step 0 of the tutorial; onClick replaces it when the user presses
        // Next.
        tourGuide.setContentText("Get the latest update on the new movie(s) " +
                "and the halls showcasing them.");
        tourGuide.setButtonText("Next");
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is called here rather than in onAttach, so that it runs only once the host
        // activity has finished being created.
        listener.onSectionAttached(getArguments().getInt("section_number"));
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.Fragment#onAttach(android.app.Activity)
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            // A host of the wrong type is logged and reported rather than rethrown, which leaves
            // listener null.
            listener = (SectionListener) activity;
        } catch (ClassCastException e) {
            AppLogger.log("Activity must implement listener :: " + e.getLocalizedMessage());
            Analytics.sendException(activity.getApplication(), e, true);
        }
        ((MainActivity) activity).selectDrawerItem(getArguments().getInt("section_number"));
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v) {
        // tutorialStep counts button presses. The first press (step 0) moves the highlight to the
        // second tab, changes the button to Close and switches the pager to that tab. The second
        // press (step 1) dismisses the overlay. Any later press only increments the counter.
        switch (tutorialStep) {
            case 0:
                tourGuide.moveTo(new TutorialTarget(getTabView(1)), false);
                tourGuide.setContentText("Get the update of upcoming movie details along with trailer " +
                        "in advance.");
                tourGuide.setButtonText("Close");
                viewPager.setCurrentItem(1, true);
                break;
            case 1:
                tourGuide.dismiss();
                break;
        }
        tutorialStep++;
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
        return inflater.inflate(R.layout.fragment_main, container, false);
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
     * @see android.support.v4.app.Fragment#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stopping auto-scroll while the fragment is paused keeps the banner timer from running
        // while the fragment is not in the foreground.
        autoScrollViewPager.stopAutoScroll();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll is restarted on every resume, including before any banners have loaded.
        autoScrollViewPager.startAutoScroll();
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

        /* Injecting views */
        ButterKnife.inject(this, view);

        /* Register fragment view for analytics */
        Analytics.sendScreenView(getActivity(), "MAIN FRAGMENT");

        // Initialize the view pager and setting up adapter
        viewPager.setAdapter(new MainPagerAdapter(this, getChildFragmentManager()));

        // Set the margin between pages of the view pager
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        // margin is 4 dp converted to pixels at this screen's density and truncated by the int
        // cast; for example, 8 pixels at density 2.0.
        viewPager.setPageMargin(margin);

        // Bind the tabs to the ViewPager
        tabs.setViewPager(viewPager);

        // Banners are loaded last because the tutorial in showBanners targets tab views, and the
        // offline branch hides a pager that must already be set up.
        loadBanners();
    }
}
