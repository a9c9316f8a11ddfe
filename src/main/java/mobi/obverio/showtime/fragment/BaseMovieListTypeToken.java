/*
 * Subclassing TypeToken keeps MovieListResponse in the superclass signature, where Gson and Ion
 * read the type to parse into.
 */
package mobi.obverio.showtime.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnedex.internal.MovieListResponse;

/**
 * Gson type token so the movie list for BaseMovieListCallback is parsed into MovieListResponse.
 */
class BaseMovieListTypeToken extends TypeToken<MovieListResponse> {

    final BaseMovieListFragment fragment;

    BaseMovieListTypeToken(BaseMovieListFragment fragment) {
        this.fragment = fragment;
    }
}
