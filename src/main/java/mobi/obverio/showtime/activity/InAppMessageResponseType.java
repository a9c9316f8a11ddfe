/*
 * Gson type token telling Ion to parse a response body as InAppMessageResponse.
 */
package mobi.obverio.showtime.activity;

import com.google.gson.reflect.TypeToken;
import com.solnedex.internal.InAppMessageResponse;

class InAppMessageResponseType extends TypeToken<InAppMessageResponse> {

    final MainActivity activity;

    InAppMessageResponseType(MainActivity activity) {
        this.activity = activity;
    }

}
