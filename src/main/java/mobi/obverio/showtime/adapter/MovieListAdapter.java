/*
 * Shows a list of movies as cards in a RecyclerView. The adapter keeps the caller's list itself,
 * not a copy, so sizes and items are read from it at bind time. Each holder is inflated from the
 * movie card layout and gets its views through ButterKnife. Each bind then fills the poster,
 * title, rating, language and genre from the item at that position.
 */
package mobi.obverio.showtime.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.koushikdutta.ion.Ion;
import com.solnedex.internal.Movie;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.widget.CustomFontTextView;
import mobi.obverio.showtime.widget.FixedAspectRatioImageView;

public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.ViewHolder> {
    private final List<Movie> items;

    public MovieListAdapter(final List<Movie> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Every field is bound again, as the holder may show an earlier item. An item without an
        // image URL shows the placeholder as its poster.
        if (!TextUtils.isEmpty(items.get(position).getImageUrl())) {
            // Ion loads the image asynchronously into the view. It shows the placeholder until the
            // image arrives, then fades the result in.
            Ion.with(viewHolder.moviePosterImageView)
                    .fadeIn(true)
                    .placeholder(R.drawable.default_banner_image)
                    .load(items.get(position).getImageUrl());
        } else {
            viewHolder.moviePosterImageView.setImageResource(R.drawable.default_banner_image);
        }
        viewHolder.movieTitleTextView.setText(items.get(position).getTitle());
        // A null or empty rating hides the view with GONE, so it takes no space. VISIBLE is set
        // again here because a recycled holder may have been hidden for an earlier item.
        if (!TextUtils.isEmpty(items.get(position).getRating())) {
            viewHolder.movieRatingTextView.setVisibility(View.VISIBLE);
            viewHolder.movieRatingTextView.setText(items.get(position).getRating());
        } else
            viewHolder.movieRatingTextView.setVisibility(View.GONE);

        viewHolder.mTextViewLanguage.setText(items.get(position).getLanguage());
        viewHolder.genreTextView.setText(items.get(position).getGenre());
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // The parent is passed only for layout parameters. attachToRoot is false because the
        // RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_movie, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.imageView_listing_image)
        FixedAspectRatioImageView moviePosterImageView;
        @InjectView(R.id.textView_movie_title)
        CustomFontTextView movieTitleTextView;
        @InjectView(R.id.textView_movie_rating)
        CustomFontTextView movieRatingTextView;
        @InjectView(R.id.textView_genre)
        CustomFontTextView genreTextView;
        @InjectView(R.id.textView_language)
        CustomFontTextView mTextViewLanguage;

        public ViewHolder(final View view) {
            super(view);
            // Fills the annotated fields from the item view, so they are ready before the first
            // bind.
            ButterKnife.inject(this, view);
        }
    }
}
