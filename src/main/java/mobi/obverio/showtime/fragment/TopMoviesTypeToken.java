package mobi.obverio.showtime.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnedex.internal.TopMovie;

import java.util.List;
import java.util.Map;

/**
 * Gson type token so the top movies reply (category name to its trailers, in the server's order) is parsed into Map<String, List<TopMovie>>.
 */
class TopMoviesTypeToken extends TypeToken<Map<String, List<TopMovie>>> {

    final TopMoviesFragment fragment;

    TopMoviesTypeToken(TopMoviesFragment fragment) {
        this.fragment = fragment;
    }
}
