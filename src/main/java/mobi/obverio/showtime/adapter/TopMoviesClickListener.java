/*
 * Forwards a thumbnail tap to the adapter's listener, if one is set, with the movie at the
 * holder's position. The position is read at tap time, so it matches the holder's current binding.
 */
package mobi.obverio.showtime.adapter;

import android.view.View;

class TopMoviesClickListener implements View.OnClickListener {
    final TopMoviesAdapter.ViewHolder holder;
    final TopMoviesAdapter adapter;

    TopMoviesClickListener(TopMoviesAdapter.ViewHolder holder, TopMoviesAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onTopMovieClick(holder.adapter.getMovie(holder.getPosition()));
        }
    }
}
