/*
 * Gson type token telling Ion to parse the registration reply as ApiResponse.
 */
package mobi.obverio.showtime.activity;

import com.google.gson.reflect.TypeToken;
import com.solnedex.internal.ApiResponse;

class RegistrationResponseType extends TypeToken<ApiResponse> {

    final BaseGcmActivity activity;

    RegistrationResponseType(BaseGcmActivity activity) {

        this.activity = activity;
    }

}
