package org.kp.m.settings.contactinfo.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.settings.contactinfo.repository.remote.responsemodel.UpdateEmailResponse
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * Class to create update contact email request, further this request will
 * add required headers to it.
 *
 * sessionManager - To read session related details
 * buildConfiguration - To read app specific api related details.
 */
class UpdateContactEmailRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    updateContactEmailRequest: EmailUpdateRequestBody,
    gson: Gson
) :
    TypedRemoteRequest<UpdateEmailResponse>(
        BaseRequestConfig.REQUEST_TYPE.PUT, buildConfiguration.environmentConfiguration.profileUrl,
        sessionManager.emptyToken,
        object : TypeToken<UpdateEmailResponse?>() {}.type,
        true
    ) {
    // Headers go on first, then the body, all during construction, so the request is complete once
    // built.
    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        // Serialized to a JSON string here, so later edits to the body object are not sent.
        setBody(gson.toJson(updateContactEmailRequest))
    }
}
