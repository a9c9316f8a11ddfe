/*
 * Relays event-source callbacks to the movie detail activity. Only the primary event is acted on;
 * secondary and tertiary events are ignored.
 */
package mobi.obverio.showtime.activity;

import com.solnedex.internal.EventSource;
import com.solnedex.internal.EventSourceListener;

class MovieDetailCallback implements EventSourceListener {
  final MovieDetailActivity activity;

  MovieDetailCallback(MovieDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrimaryEvent(EventSource e) {
    activity.handlePrimaryEvent();
  }

  @Override
  public void onSecondaryEvent(EventSource e) {

  }

  @Override
  public void onTertiaryEvent(EventSource e) {

  }
}
