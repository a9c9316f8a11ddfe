/*
 * Subclassing TypeToken keeps BannerListResponse in the superclass signature, where Gson and Ion
 * read the type to parse into.
 */
package mobi.obverio.showtime.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnedex.internal.BannerListResponse;

/**
 * Gson type token so the banner list for MainFragmentCallback is parsed into BannerListResponse.
 */
class MainBannersTypeToken extends TypeToken<BannerListResponse> {

    final MainFragment fragment;

    MainBannersTypeToken(MainFragment fragment) {
        this.fragment = fragment;
    }
}
