/*
 * Shows reviews as cards in a RecyclerView, reading from the list given to the constructor. Each
 * bind puts the review title in bold ahead of its text in one view, rendered from simple HTML
 * markup. The author goes in a second view.
 */
package mobi.obverio.showtime.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnedex.internal.Review;

import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;
import butterknife.InjectView;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.widget.CustomFontTextView;

public class ReviewListAdapter extends RecyclerView.Adapter<ReviewListAdapter.ViewHolder> {
    private final List<Review> reviews;

    public ReviewListAdapter(final List<Review> items) {
        this.reviews = items;
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // For title "Great" and text "Loved it", the markup is "<b>Great : </b>Loved it", so
        // "Great : " shows in bold. A null title or text becomes the word null.
        String reviewTitleText = String.format(Locale.US, "<b>%s : </b>%s", reviews.get(position).getTitle(), reviews.get(position).getText());
        viewHolder.reviewTitleTextView.setText(Html.fromHtml(reviewTitleText));
        viewHolder.reviewAuthorTextView.setText(reviews.get(position).getAuthor());
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_review, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.textView_review_title)
        CustomFontTextView reviewTitleTextView;
        @InjectView(R.id.textView_review_author)
        CustomFontTextView reviewAuthorTextView;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
