package org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseConverter

/**
 * Purpose : Response converters for Adhoc API response
 */
class AdhocDenyResponseConverter : ResponseConverter<AdhocDenyResponse> {
    override fun convert(responseJson: String): AdhocDenyResponse? {
        // Returns null for empty input, while malformed JSON throws JsonSyntaxException, so
        // callers must handle both.
        return Gson().fromJson(responseJson, object: TypeToken<AdhocDenyResponse>() {}.type)
    }
}
