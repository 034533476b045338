/*
 * Describes a GET to the environment's paperless prompts URL. Unlike the TypedRemoteRequest-based
 * requests, it extends TimeoutRequestConfig and hands parsing to PaperlessPromptDataConverter, so
 * a malformed body yields null instead of an exception. Its headers hold the user's guid, the
 * correlation id, the logged-in user's region code and the current locale, all read from the
 * session when the request is constructed.
 */
package org.kp.m.session.repository.remote.requestmodel

import com.google.gson.Gson
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getCurrentLocaleOrDefaultString
import org.kp.m.network.addEnvHeader
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.session.repository.remote.converters.PaperlessPromptDataConverter

class PaperlessPromptRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    gson: Gson,
    logger: KaiserDeviceLog
): TimeoutRequestConfig(
    BaseRequestConfig.REQUEST_TYPE.GET,
    buildConfiguration.environmentConfiguration.paperlessPromptsUrl,
    PaperlessPromptDataConverter(gson, logger)
) {
    init{
        addEnvHeader(buildConfiguration.environmentConfiguration)
        addHeader("X-GUID", sessionManager.user.guid)
        addHeader("X-Correlationid", sessionManager.correlationID)
        // Reads the region from the logged-in user, so a new request is needed to reflect a change
        // of user or region.
        addHeader("X-region", sessionManager.loggedInUserRegion.kpRegionCode)
        addHeader("X-language", getCurrentLocaleOrDefaultString())
    }
}
