/*
 * Builds the consent-logging PUT to dmcBffEmailConsentLoggingUrl. All consent data travels in
 * headers and the body stays empty. The TypeToken lets the response be parsed into
 * EmailCardResponse.
 */
package org.kp.m.dmc.emailcard.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dmc.emailcard.repository.remote.responsemodels.EmailCardResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID

internal class EmailCardRequest(
    emailID: String,
    isUKPAttachmentRequired: Boolean,
    relIDs: String,
    emailCardDetail: EmailCardDetail,
    sessionManager: UserSessionManager,
    kpEnvConfig: EnvironmentUrls
) : TypedRemoteRequest<EmailCardResponse>(BaseRequestConfig.REQUEST_TYPE.PUT, kpEnvConfig.dmcBffEmailConsentLoggingUrl, sessionManager.emptyToken, object : TypeToken<EmailCardResponse>() {}.type, true) {

    init {
        addHeader("X-emailId", emailID)
        addHeader(
            "X-emailConsentInstrVer",
            emailCardDetail.emailConsentCopyVersion
        )
        addHeader(
            "X-emailConsentInstrTyp",
            MOBILE_DMC_EMAIL
        )
        // The attachment flag is sent as "Y" or "N".
        addHeader(
            "X-attachedLoggedInUserFlag",
            if (isUKPAttachmentRequired) "Y" else "N"
        )
        // An empty relIDs string leaves out the subject-rel-ids header entirely.
        if (relIDs.isNotEmpty()) {
            addHeader("X-attachedSubjectRelIds", relIDs)
        }

        setBody("")

        // A new correlation ID is generated for each request object.
        addHeader("X-Correlationid", generateNewCorrelationID())

        // The environment header comes from the same configuration that supplied the URL.
        addEnvHeader(kpEnvConfig)
    }

    companion object {
        private const val MOBILE_DMC_EMAIL = "mobile_dmc_email"
    }
}
