package org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseConverter

/**
 * Purpose : provide response converter for adhoc join API response
 */
class AdhocJoinResponseConverter : ResponseConverter<AdhocJoinResponse> {
    override fun convert(responseJson: String): AdhocJoinResponse? {
        // Gson ignores Kotlin nullability, so a missing conferenceToken or conferenceURL is left
        // null here.
        return Gson().fromJson(responseJson, object: TypeToken<AdhocJoinResponse>() {}.type)
    }
}
