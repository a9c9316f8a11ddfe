/*
 * Feeds the main section's ViewPager two fixed pages: position 0 is now showing, and any other
 * position is upcoming.
 */
package mobi.obverio.showtime.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The main section's two tabs: movies now showing, then upcoming movies.
 */
class MainPagerAdapter extends FragmentPagerAdapter {

    final MainFragment fragment;

    MainPagerAdapter(MainFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; FragmentPagerAdapter calls this only for a page
        // whose fragment it does not already hold.
        return position == 0 ? new NowShowingFragment() : new UpcomingFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Now Showing" : "Upcoming";
    }
}
