/*
 * Sets and clears the single RecyclerView field of MovieShowTimeFragment: inject finds it by the
 * recycler_view_show_time id in the given source and fails if it is missing, and reset sets it to
 * null.
 */
package mobi.obverio.showtime.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife.Finder;

import mobi.obverio.showtime.R;

public class MovieShowTimeFragment$$ViewInjector {
    public static void inject(Finder finder, final mobi.obverio.showtime.fragment.MovieShowTimeFragment target, Object source) {
        target.showTimeRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view_show_time, "field 'showTimeRecyclerView'");
    }

    public static void reset(mobi.obverio.showtime.fragment.MovieShowTimeFragment target) {
        target.showTimeRecyclerView = null;
    }
}
