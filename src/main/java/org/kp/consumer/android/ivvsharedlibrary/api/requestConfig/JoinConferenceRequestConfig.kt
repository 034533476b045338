/*
 * Builds the PUT /join request. It sends the registration token as a Bearer Authorization header
 * and a JSON body with the model's OS name, OS version and participant UUID. A nested preferences
 * object holds the preferred name under firstName and the phone number, each only when it is
 * non-empty.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import org.json.JSONObject
import org.kp.kpnetworking.request.BaseRequestConfig

class JoinConferenceRequestConfig(joinConfRequestModel: JoinConferenceRequest,
                                  registrationToken: String) : VvBaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.PUT, "/join") {
    companion object {
        private val TAG: String = JoinConferenceRequestConfig::class.java.simpleName
        const val OS_NAME = "osName"
        const val OS_VERSION = "osVersion"
        const val PEXIP_PARTICIPANT_UUID = "pexipParticipantUUID"
        const val PHONE_NUMBER = "phoneNumber"
        const val FIRST_NAME = "firstName"
    }

    init {
        addHeader("Authorization", "Bearer $registrationToken")
        val json = JSONObject()
        json.put(OS_NAME, joinConfRequestModel.osName)
        json.put(OS_VERSION, joinConfRequestModel.osVersion)
        json.put(PEXIP_PARTICIPANT_UUID, joinConfRequestModel.pexipParticipantUUID)
        val preferences = JSONObject()
        if(!joinConfRequestModel.preferences.preferredName.isNullOrEmpty()) {
           preferences.put(FIRST_NAME, joinConfRequestModel.preferences.preferredName)
        }
        if(!joinConfRequestModel.preferences.phoneNumber.isNullOrEmpty()) {
            preferences.put(PHONE_NUMBER, joinConfRequestModel.preferences.phoneNumber)
        }

        // preferences is attached only when at least one field was written, so an empty object is
        // never sent; e.g. a null name with phone "555" adds {"phoneNumber":"555"}.
        if(!joinConfRequestModel.preferences.preferredName.isNullOrEmpty()
            || !joinConfRequestModel.preferences.phoneNumber.isNullOrEmpty()) {
            json.put("preferences", preferences)
        }

        // The body is stored as the serialized JSON string.
        body = json.toString()
    }
}
