/*
 * Pager adapter that builds one CategoryTopMovieFragment per category map entry and titles each
 * page with the entry's key. The entries are copied into a list once in the constructor, so page
 * order follows the map's iteration order. Adding or removing categories in the map afterward does
 * not change the pages.
 */
package mobi.obverio.showtime.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solnedex.internal.TopMovie;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mobi.obverio.showtime.fragment.CategoryTopMovieFragment;

public class MovieCategoryPagerAdapter extends FragmentPagerAdapter {
    private final List<Map.Entry<String, List<TopMovie>>> pages = new ArrayList<Map.Entry<String, List<TopMovie>>>();

    public MovieCategoryPagerAdapter(FragmentManager fm, Map<String, List<TopMovie>> categories) {
        super(fm);
        this.pages.addAll(categories.entrySet());
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The page index is also handed to the fragment along with that category's movies.
        return CategoryTopMovieFragment.newInstance(pages.get(position).getValue(), position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getKey();
    }
}
