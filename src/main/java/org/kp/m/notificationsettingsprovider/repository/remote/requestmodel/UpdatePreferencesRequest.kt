/*
 * Builds a PUT that writes a PreferenceListPayload as Gson JSON and sends the reply to
 * PreferencesUpdateResponseConverter. The URL is always getPreferencesUrl(false), the same one
 * GetPreferencesRequest uses whenever relId is non-blank or the flag is false.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.requestmodel

import com.google.gson.Gson
import org.kp.m.commons.SessionManager
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.notificationsettingsprovider.repository.remote.converters.PreferencesUpdateResponseConverter
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Updates preferences for a user.
 */
internal class UpdatePreferencesRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    reqContent: PreferenceListPayload,
    gson: Gson,
    relId: String?,
    ccpHeaderValue: String,
    logger: KaiserDeviceLog
) : TimeoutRequestConfig(BaseRequestConfig.REQUEST_TYPE.PUT, buildConfiguration.environmentConfiguration.getPreferencesUrl(false), PreferencesUpdateResponseConverter(gson, logger)) {

    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        // The body is set before the optional and fixed headers, and this order has no effect on
        // what is sent.
        setBody(gson.toJson(reqContent))
        // A null relId sends the update without X-relId, the same null check GetPreferencesRequest
        // uses.
        relId?.let{
            addHeader("X-relId", relId)
        }
        // The same clinical-preference header as the GET.
        addHeader("X-clinicalPref", ccpHeaderValue)
    }
    /**
     * The reply is validated like the GET reply.
     */
    override val requiresDataValidation: Boolean=true
}
