/*
 * Gson type token that names BannerAd as the target type, so Ion can parse the banner ad response
 * into that class.
 */
package mobi.obverio.showtime.application;

import com.google.gson.reflect.TypeToken;
import com.solnedex.internal.BannerAd;

class BannerAdTypeToken extends TypeToken<BannerAd> {

    final ApplicationStateStore store;

    BannerAdTypeToken(final ApplicationStateStore store) {
        this.store = store;
    }
}
