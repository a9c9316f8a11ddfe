/*
 * Subclassing TypeToken fixes the generic type List<TopMovie>, which erasure would lose, so the
 * parser builds TopMovie objects rather than maps.
 */
package mobi.obverio.showtime.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnedex.internal.TopMovie;

import java.util.List;

/**
 * Gson type token so the category's JSON is parsed into List<TopMovie>.
 */
class CategoryMoviesTypeToken extends TypeToken<List<TopMovie>> {

    final CategoryTopMovieFragment fragment;

    CategoryMoviesTypeToken(CategoryTopMovieFragment fragment) {
        this.fragment = fragment;
    }
}
