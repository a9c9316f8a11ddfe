/*
 * Binds MainActivity's view fields and click handlers. Each view is looked up by resource id
 * through the given Finder and cast to its field's type. Three navigation items also get a
 * debounced click listener that calls the matching handler on the activity. reset drops the field
 * references again.
 */
package mobi.obverio.showtime.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.widget.CustomFontTextView;
import mobi.obverio.showtime.widget.InAppMessageView;

public class MainActivity$$ViewInjector   {
  /**
   * The target is final so the anonymous listeners below can capture it. The source is whatever
   * the Finder searches, such as the activity or a view, and every lookup goes through it.
   */
  public static void inject(Finder finder, final mobi.obverio.showtime.activity.MainActivity target, Object source) {
    View view;
    // A required lookup fails with this description if the layout lacks the id, so a renamed or
    // removed id shows up at injection time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.layout_in_app_message, "field 'inAppMessageView'");
    target.inAppMessageView = (InAppMessageView) view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.navigation_drawer, "field 'navigationLayout'");
    target.navigationLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.navigation_list, "field 'drawerListView'");
    target.drawerListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.navigation_item_advertise_with_us, "field 'navigationItemAdvertise' and method 'onAdvertiseClick'");
    target.navigationItemAdvertise = (CustomFontTextView) view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before doClick runs, so a
    // double tap does not open two dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onAdvertiseClick();
        }
      });
    view = finder.findRequiredView(source, R.id.navigation_item_feedback, "field 'navigationItemFeedback' and method 'onFeedbackClick'");
    target.navigationItemFeedback = (CustomFontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onFeedbackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.navigation_item_about, "field 'navigationItemAbout' and method 'onAboutClick'");
    target.navigationItemAbout = (CustomFontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onAboutClick();
        }
      });
    // The ad container is bound as a plain field with no listener; MainActivity fills it with
    // banners later.
    view = finder.findRequiredView(source, R.id.linearLayout_ads, "field 'mLinearLayoutAds'");
    target.mLinearLayoutAds = (LinearLayout) view;
  }

  /**
   * Only the eight field references are cleared; the click listeners set in inject stay attached
   * to their views.
   */
  public static void reset(mobi.obverio.showtime.activity.MainActivity target) {
    target.inAppMessageView = null;
    target.drawerLayout = null;
    target.navigationLayout = null;
    target.drawerListView = null;
    target.navigationItemAdvertise = null;
    target.navigationItemFeedback = null;
    target.navigationItemAbout = null;
    target.mLinearLayoutAds = null;
  }
}
