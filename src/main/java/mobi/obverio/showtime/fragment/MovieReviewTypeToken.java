/*
 * Subclassing TypeToken fixes the generic type List<Review>, which erasure would lose, so the
 * parser builds Review objects.
 */
package mobi.obverio.showtime.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnedex.internal.Review;

import java.util.List;

/**
 * Gson type token so the review JSON is parsed into List<Review>.
 */
class MovieReviewTypeToken extends TypeToken<List<Review>> {

    final MovieReviewFragment fragment;

    MovieReviewTypeToken(MovieReviewFragment fragment) {
        this.fragment = fragment;
    }
}
