/*
 * Wires the show-time row holder to its layout. inject finds each required view by id in the
 * source and casts it to the field's type: the detail text, the call and website buttons, and the
 * hall logo, name and address. reset sets all six fields back to null.
 */
package mobi.obverio.showtime.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.widget.CustomFontButton;

public class ShowTimeListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShowTimeListAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup fails if its id is missing, and the quoted field name says which one. A view of
    // another type fails the cast.
    view = finder.findRequiredView(source, R.id.textview_showtime_detail, "field 'detailTextView'");
    target.detailTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.button_call, "field 'callButton'");
    target.callButton = (CustomFontButton) view;
    view = finder.findRequiredView(source, R.id.button_website, "field 'websiteButton'");
    target.websiteButton = (CustomFontButton) view;
    view = finder.findRequiredView(source, R.id.imageview_hall_logo, "field 'imageViewHall'");
    target.imageViewHall = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textview_hall_name, "field 'hallName'");
    target.hallName = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_hall_address, "field 'hallAddress'");
    target.hallAddress = (TextView) view;
  }

  public static void reset(ShowTimeListAdapter.ViewHolder target) {
    target.detailTextView = null;
    target.callButton = null;
    target.websiteButton = null;
    target.imageViewHall = null;
    target.hallName = null;
    target.hallAddress = null;
  }
}
