package org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseConverter

/**
 * Purpose : provide response converter for adhoc decline API response
 */
class AdhocDeclineResponseConverter : ResponseConverter<AdhocDeclineResponse> {
    override fun convert(responseJson: String): AdhocDeclineResponse? {
        // Empty input gives null rather than an error; malformed JSON throws JsonSyntaxException
        // instead of returning null.
        return Gson().fromJson(responseJson, object: TypeToken<AdhocDeclineResponse>() {}.type)
    }
}
