/*
 * Fills and clears the two view fields of BaseMovieListFragment for ButterKnife: inject finds the
 * recycler view and progress layout by id in the given source, and reset sets both back to null.
 */
package mobi.obverio.showtime.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife.Finder;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.widget.CustomProgressView;

public class BaseMovieListFragment$$ViewInjector {
    public static void inject(Finder finder, final mobi.obverio.showtime.fragment.BaseMovieListFragment target, Object source) {
        // Both lookups are required, so the inflated layout must contain recycler_view_movie and
        // progress_layout; the quoted field name goes into the error raised when an id is absent.
        target.movieRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view_movie, "field 'movieRecyclerView'");
        target.customProgressView = (CustomProgressView) finder.findRequiredView(source, R.id.progress_layout, "field 'customProgressView'");
    }

    public static void reset(mobi.obverio.showtime.fragment.BaseMovieListFragment target) {
        target.movieRecyclerView = null;
        target.customProgressView = null;
    }
}
