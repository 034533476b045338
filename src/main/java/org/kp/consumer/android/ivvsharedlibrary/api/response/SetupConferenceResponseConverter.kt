package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts the setup-conference response from json to response object
 */
class SetupConferenceResponseConverter : ResponseConverter<AppointmentResponse> {
    override fun convert(responseJson: String): AppointmentResponse {
        // Setup-conference replies map to AppointmentResponse, and the body is parsed whole
        // without unwrapping.
        return Gson().fromJson(responseJson, object : TypeToken<AppointmentResponse>() {}.type)
    }
}
