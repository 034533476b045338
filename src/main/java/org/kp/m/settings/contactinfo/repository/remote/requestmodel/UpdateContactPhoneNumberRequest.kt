/*
 * Builds the PUT request that updates phone numbers at the profile URL and expects an
 * UpdatePhoneNumberResponse, which is parsed through the TypeToken type. The constructor does all
 * the work: the superclass receives the method, URL, token and response type, then init adds the
 * default headers, two extra headers and the JSON body.
 */
package org.kp.m.settings.contactinfo.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.settings.contactinfo.repository.remote.responsemodel.UpdatePhoneNumberResponse
import org.kp.kpnetworking.request.BaseRequestConfig

class UpdateContactPhoneNumberRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    updatePhoneNumberDemographicRequest: UpdatePhoneNumberDemographicRequest,
    gson: Gson
) :
    TypedRemoteRequest<UpdatePhoneNumberResponse>(
        BaseRequestConfig.REQUEST_TYPE.PUT, buildConfiguration.environmentConfiguration.profileUrl,
        sessionManager.emptyToken,
        object : TypeToken<UpdatePhoneNumberResponse?>() {}.type,
        true
    ) {
    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        // Only the phone update sends these two headers; the read and email requests add only the
        // default headers.
        addHeader("x-epp-version", "2.0")
        addHeader("X-newContract", "true")
        setBody(gson.toJson(updatePhoneNumberDemographicRequest))
    }
}
