/*
 * Gson type token telling Ion to parse the feedback reply as ApiResponse.
 */
package mobi.obverio.showtime.activity;

import com.google.gson.reflect.TypeToken;
import com.solnedex.internal.ApiResponse;

class SuggestionResponseType extends TypeToken<ApiResponse> {

    final SuggestionActivity activity;

    SuggestionResponseType(SuggestionActivity activity) {
        this.activity = activity;
    }

}
