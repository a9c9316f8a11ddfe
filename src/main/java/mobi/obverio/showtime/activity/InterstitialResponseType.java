package mobi.obverio.showtime.activity;

import com.google.gson.reflect.TypeToken;
import com.solnedex.internal.AdResponse;

/**
 * Gson type token so Ion parses the body into AdResponse for InterstitialAdCallback.
 */
class InterstitialResponseType extends TypeToken<AdResponse> {

    final MainActivity activity;

    InterstitialResponseType(MainActivity activity) {
        this.activity = activity;
    }

}
