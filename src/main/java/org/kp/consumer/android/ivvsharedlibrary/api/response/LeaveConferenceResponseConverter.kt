/*
 * Maps a whole reply body to a LeaveConferenceResponse with Gson, letting any parse exception
 * reach the caller.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LeaveConferenceResponseConverter : ResponseConverter<LeaveConferenceResponse> {
    override fun convert(responseJson: String): LeaveConferenceResponse {
        return Gson().fromJson(responseJson, object : TypeToken<LeaveConferenceResponse>() {}.type)
    }
}
