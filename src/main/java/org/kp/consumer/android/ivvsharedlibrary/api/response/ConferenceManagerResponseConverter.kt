/*
 * Maps a whole reply body straight to an EventsResponse with Gson, with no unwrapping and no error
 * handling.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ConferenceManagerResponseConverter : ResponseConverter<EventsResponse> {
    override fun convert(responseJson: String): EventsResponse {
        return Gson().fromJson(responseJson, object : TypeToken<EventsResponse>() {}.type)
    }
}
