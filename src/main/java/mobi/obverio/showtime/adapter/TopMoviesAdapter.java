/*
 * RecyclerView adapter showing top movies as cards, each with a YouTube thumbnail, title, optional
 * rating and description. Each ViewHolder starts initializing its thumbnail view when it is
 * created. Until that finishes, bindMovie parks the video id in the view's tag; on success the
 * holder reads the tag, stores the loader in the shared thumbnailLoaders map and loads the video.
 * Later binds set the video through the stored loader. Thumbnail taps go through
 * TopMoviesClickListener to the optional listener.
 */
package mobi.obverio.showtime.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.solnedex.internal.OnTopMovieClickListener;
import com.solnedex.internal.TopMovie;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.widget.CustomFontTextView;

public class TopMoviesAdapter extends RecyclerView.Adapter {

    final OnTopMovieClickListener listener;
    private final List<TopMovie> movies;
    /**
     * Keyed by thumbnail view and filled only on successful initialization, so a view whose
     * initialization failed keeps relying on its tag.
     */
    final Map<View, YouTubeThumbnailLoader> thumbnailLoaders;
    /**
     * Read each time a holder is created, to show or hide that card's title row and description.
     */
    private boolean showDetails = true;

    public TopMoviesAdapter(List<TopMovie> movies, OnTopMovieClickListener listener,boolean showDetails) {
        this.movies = movies;
        this.listener = listener;
        this.thumbnailLoaders = new HashMap<View, YouTubeThumbnailLoader>();
        this.showDetails =showDetails;
    }

    TopMovie getMovie(int position) {
        return movies.get(position);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMovie((ViewHolder)holder, position);
    }

    /**
     * Binds the movie at position. The thumbnail path depends on whether this view's loader
     * already exists.
     */
    public void bindMovie(ViewHolder holder, int position) {
        TopMovie movie = getMovie(position);
        // A recycled holder keeps its view, so it finds the loader stored for that view on an
        // earlier bind.
        YouTubeThumbnailLoader thumbnailLoader = thumbnailLoaders.get(holder.youTubeThumbnailView);
        if (thumbnailLoader == null) {
            // The thumbnail view is not initialized yet; the video is loaded once it is
            holder.youTubeThumbnailView.setTag(movie.getVideoId());
        } else
            thumbnailLoader.setVideo(movie.getVideoId());
        holder.textViewMovieTitle.setText(movie.getTitle());
        // A null rating hides the rating view; its text is still set to null on the next line.
        holder.textViewMovieRating.setVisibility(movie.getRating() == null ? View.GONE : View.VISIBLE);
        holder.textViewMovieRating.setText(movie.getRating());
        holder.textViewMovieDescription.setText(movie.getDescription());
    }

    /**
     * viewType is not used. Every card uses the same layout and the adapter's showDetails flag.
     */
    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_item_top_movies, parent, false);
        return new ViewHolder(this, v,showDetails);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements YouTubeThumbnailView.OnInitializedListener {
        @InjectView(R.id.textView_movie_title)
        CustomFontTextView textViewMovieTitle;
        @InjectView(R.id.textView_movie_rating)
        CustomFontTextView textViewMovieRating;
        @InjectView(R.id.textView_description)
        CustomFontTextView textViewMovieDescription;
        @InjectView(R.id.youtube_thumbnail_view)
        YouTubeThumbnailView youTubeThumbnailView;
        @InjectView(R.id.layout_title)
        LinearLayout titleLayout;

        final TopMoviesAdapter adapter;

        public ViewHolder(TopMoviesAdapter adapter, View view, boolean showdetail) {
            super(view);
            this.adapter=adapter;
            ButterKnife.inject(this, view);
            if(showdetail) {
                titleLayout.setVisibility(View.VISIBLE);
                textViewMovieDescription.setVisibility(View.VISIBLE);
            }
            else {
                titleLayout.setVisibility(View.GONE);
                textViewMovieDescription.setVisibility(View.GONE);
            }
            // The result comes back through this holder's OnInitializedListener methods below.
            youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY", this);
            youTubeThumbnailView.setOnClickListener(new TopMoviesClickListener(this,adapter));
            
        }

        /**
         * On failure no loader is stored, so binds on this view only keep updating its tag.
         */
        @Override
        public void onInitializationFailure(YouTubeThumbnailView thumbnailView, YouTubeInitializationResult error) {
        }

        @Override
        public void onInitializationSuccess(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader thumbnailLoader) {
            // The tag holds the id from the most recent bind that ran before initialization
            // finished.
            String videoId = (String) thumbnailView.getTag();
            // Stored before loading, so every later bind on this view goes straight to the loader.
            this.adapter.thumbnailLoaders.put(thumbnailView, thumbnailLoader);
            thumbnailLoader.setVideo(videoId);
        }
    }
}
