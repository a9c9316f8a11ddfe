/*
 * Sets and clears the single RecyclerView field of CategoryTopMovieFragment: inject finds it by
 * the recycler_view_reviews id in the given source and fails if it is missing, and reset sets it
 * to null.
 */
package mobi.obverio.showtime.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife.Finder;

import mobi.obverio.showtime.R;

public class CategoryTopMovieFragment$$ViewInjector {
    public static void inject(Finder finder, final mobi.obverio.showtime.fragment.CategoryTopMovieFragment target, Object source) {
        target.topMoviesRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view_reviews, "field 'topMoviesRecyclerView'");
    }

    public static void reset(mobi.obverio.showtime.fragment.CategoryTopMovieFragment target) {
        target.topMoviesRecyclerView = null;
    }
}
