/*
 * Binds the title and author text views of the review row holder by id from the given source.
 * reset sets both fields back to null.
 */
package mobi.obverio.showtime.adapter;

import android.view.View;

import butterknife.ButterKnife;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.widget.CustomFontTextView;

public class ReviewListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReviewListAdapter.ViewHolder target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the field in its message. A view of another
    // type fails the cast.
    view = finder.findRequiredView(source, R.id.textView_review_title, "field 'reviewTitleTextView'");
    target.reviewTitleTextView = (CustomFontTextView) view;
    view = finder.findRequiredView(source, R.id.textView_review_author, "field 'reviewAuthorTextView'");
    target.reviewAuthorTextView = (CustomFontTextView) view;
  }

  public static void reset(ReviewListAdapter.ViewHolder target) {
    target.reviewTitleTextView = null;
    target.reviewAuthorTextView = null;
  }
}
