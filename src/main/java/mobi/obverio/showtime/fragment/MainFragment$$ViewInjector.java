/*
 * Binds MainFragment's tab strip, tabbed pager, auto-scrolling banner pager and parent layout by
 * id from the given source, and reset sets all four to null.
 */
package mobi.obverio.showtime.fragment;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.astuetz.PagerSlidingTabStrip;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.widget.FixedAspectRatioAutoScrollViewPager;

public class MainFragment$$ViewInjector {
    public static void inject(Finder finder, final mobi.obverio.showtime.fragment.MainFragment target, Object source) {
        // Each lookup is required, so the inflated layout must contain tabs, pager,
        // view_pager_auto_scroll and linearLayout_parent, or injection fails and names the field.
        target.tabs = (PagerSlidingTabStrip) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
        target.autoScrollViewPager = (FixedAspectRatioAutoScrollViewPager) finder.findRequiredView(source, R.id.view_pager_auto_scroll, "field 'autoScrollViewPager'");
        target.parentLinearLayout = (LinearLayout) finder.findRequiredView(source, R.id.linearLayout_parent, "field 'parentLinearLayout'");
    }

    public static void reset(mobi.obverio.showtime.fragment.MainFragment target) {
        target.tabs = null;
        target.viewPager = null;
        target.autoScrollViewPager = null;
        target.parentLinearLayout = null;
    }
}
