package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts the get-participants response from json to response object
 */
class GetParticipantsResponseConverter : ResponseConverter<GetParticipantsResponse> {
    override fun convert(responseJson: String): GetParticipantsResponse {
        // The body maps straight to GetParticipantsResponse; any parse error reaches the caller.
        return Gson().fromJson(responseJson, object : TypeToken<GetParticipantsResponse>() {}.type)
    }
}
