/*
 * Builds a PUT that sends a ProfileUpdateRequestModel as Gson JSON to profileUrl and expects a
 * ProfileUpdateResponse. It uses the same URL, token and flag as GetProfileRequest, so one
 * endpoint is read there and written here. Unlike the GET, it sends no X-relId.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileUpdateResponse
import org.kp.kpnetworking.request.BaseRequestConfig

class UpdateContactPhoneNumberRequest(
        sessionManager: SessionManager,
        buildConfiguration: BuildConfiguration,
        profileUpdateRequestModel: ProfileUpdateRequestModel,
        gson: Gson
) : TypedRemoteRequest<ProfileUpdateResponse>(BaseRequestConfig.REQUEST_TYPE.PUT,
    buildConfiguration.environmentConfiguration.profileUrl, sessionManager.emptyToken, object : TypeToken<ProfileUpdateResponse?>() {}.type, true) {
    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        // This version header is the only header the update adds beyond the defaults.
        addHeader("x-epp-version", "2.0")
        // The whole model is serialized, so phones and email go out together in one update.
        setBody(gson.toJson(profileUpdateRequestModel))
    }
}
