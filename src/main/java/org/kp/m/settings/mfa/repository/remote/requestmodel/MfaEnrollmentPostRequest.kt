/*
 * Describes a POST to mfaEnrollmentUrl that sends an MfaEnrollmentPostRequestModel serialized to
 * JSON with the supplied Gson and parses the reply into MfaEnrollment. The init block adds the
 * headers before it sets the body.
 */
package org.kp.m.settings.mfa.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment
import org.kp.kpnetworking.request.BaseRequestConfig

internal class MfaEnrollmentPostRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    mfaEnrollmentPostRequestModel: MfaEnrollmentPostRequestModel,
    gson: Gson
) :
    TypedRemoteRequest<MfaEnrollment>(
        BaseRequestConfig.REQUEST_TYPE.POST,
        buildConfiguration.environmentConfiguration.mfaEnrollmentUrl,
        sessionManager.emptyToken,
        object : TypeToken<MfaEnrollment>() {}.type,
        true
    ) {
    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader("x-mfa-flags-xor", "true")
        // Gson writes the model using its @SerializedName keys. Under Gson's default settings, a
        // null phoneNumber or lastSuccessfulMFAuthenticated is left out of the JSON rather than
        // sent as null.
        setBody(gson.toJson(mfaEnrollmentPostRequestModel))
    }
}
