/*
 * Builds a GET request for Rx details. The URL is chosen by getRxDetailsUrl(useAlternateUrl), and
 * the response is parsed as RxDetailsResponse. Identity travels three ways: as headers, as an
 * active-active token, and as a soguid cookie stored on the UserSessionManager. Optional headers
 * for environment, relId and cache bypass are added only when their inputs are present or true.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote

import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getCurrentLocaleOrDefaultString
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addActiveActiveToken
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.RxDetailsResponse
import java.net.HttpCookie

/**
 * Two session objects are used. kpSessionManager supplies the token, guid, correlation ID and
 * region, while sessionManager only receives the cookie.
 */
class RXDetailsRequest(
    relId: String?,
    useAlternateUrl: Boolean,
    kpSessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    sessionManager: UserSessionManager,
    disableCache: Boolean
) :
    TypedRemoteRequest<RxDetailsResponse>(
        REQUEST_TYPE.GET,
        buildConfiguration.environmentConfiguration.getRxDetailsUrl(useAlternateUrl),
        kpSessionManager.emptyToken,
        object : com.google.gson.reflect.TypeToken<RxDetailsResponse>() {}.type
    ) {

    init {
        // X-Env is sent only when the environment configuration provides a non-null value.
        buildConfiguration.environmentConfiguration.environmentHeaderValue?.run {
            addHeader("X-Env", this)
        }
        relId?.run { addHeader("X-relId", this) }
        // The same guid goes out as a cookie here and as the X-GUID header below. The cookie is
        // added to the UserSessionManager rather than to this request object.
        sessionManager.addCookie(HttpCookie("soguid", kpSessionManager.user.guid))
        addHeader(HEADER_CORRELATION_ID, kpSessionManager.correlationID)
        // The token is taken from the KpNetworkConfig2 singleton instance.
        addActiveActiveToken(KpNetworkConfig2.getInstance())
        addHeader("X-GUID", kpSessionManager.user.guid)
        addHeader("X-region", kpSessionManager.user.region)
        addHeader("Accept-Language", getCurrentLocaleOrDefaultString())

        // Unlike PrescriptionDetailsRequest, the cache flag here changes only this header, not the
        // URL.
        if (disableCache) {
            addHeader("x-disablecache", "true")
        }
    }

    companion object {
        /**
         * This name is public, unlike the private header names in PrescriptionDetailsRequest.
         */
        const val HEADER_CORRELATION_ID = "x-correlationId"
    }
}
