/*
 * Builds the GET request that fetches member payment details from the pharmacy payment BFF URL,
 * and tells the base request to parse the body as MemberDetailsResponseModel. The init block runs
 * after the TypedRemoteRequest constructor, so it adds the default headers first. It then adds the
 * session's LTPA cookie and user guid, and the x-Tempus header only when the caller asks for it.
 */
package org.kp.m.pharmacy.memberdetails.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.memberdetails.repository.remote.responsemodel.MemberDetailsResponseModel
import org.kp.kpnetworking.request.BaseRequestConfig

class MemberDetailsRequest(sessionManager: SessionManager, buildConfiguration: BuildConfiguration,
                           addTempusHeader: Boolean) :
        TypedRemoteRequest<MemberDetailsResponseModel>(BaseRequestConfig.REQUEST_TYPE.GET,
                buildConfiguration.environmentConfiguration.pharmacyPaymentBFFUrl,
                sessionManager.emptyToken,
                object : TypeToken<MemberDetailsResponseModel>() {}.type, true) {

    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader(HEADER_NAME_BFF_COOKIE, sessionManager.formattedLTPATwoToken)
        addHeader(HEADER_NAME_X_GUID,sessionManager.user.guid)
        // addTempusHeader only decides whether x-Tempus is sent. The URL and the other headers
        // stay the same either way.
        if(addTempusHeader)
            addHeader(HEADER_NAME_X_TEMPUS, "1")
    }

    companion object {
        private const val HEADER_NAME_BFF_COOKIE = "BFFCookie"
        private const val HEADER_NAME_X_TEMPUS = "x-Tempus"
        private const val HEADER_NAME_X_GUID = "X-guid"
    }
}
