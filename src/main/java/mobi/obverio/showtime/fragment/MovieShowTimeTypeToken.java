/*
 * Subclassing TypeToken fixes the generic type List<ShowTime>, which erasure would lose, so the
 * parser builds ShowTime objects.
 */
package mobi.obverio.showtime.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnedex.internal.ShowTime;

import java.util.List;

/**
 * Gson type token so the show time JSON is parsed into List<ShowTime>.
 */
class MovieShowTimeTypeToken extends TypeToken<List<ShowTime>> {

    final MovieShowTimeFragment fragment;

    MovieShowTimeTypeToken(MovieShowTimeFragment fragment) {
        this.fragment = fragment;
    }
}
