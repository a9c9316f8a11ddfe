package mobi.obverio.showtime.activity;

import com.google.gson.reflect.TypeToken;
import com.solnedex.internal.BannerAd;

/**
 * Gson type token so Ion parses the body into BannerAd for InterstitialAdCallback.
 */
class InterstitialResponseType extends TypeToken<BannerAd> {

    final MainActivity activity;

    InterstitialResponseType(MainActivity activity) {
        this.activity = activity;
    }

}
