/*
 * Builds a GET for a user's notification preferences, whose reply GetPreferencesConverter parses.
 * When isKpBlank holds for relId, shouldCallWitoutToken picks the URL variant. Otherwise the URL
 * is always getPreferencesUrl(false). Headers add the clinical-preference value, the app language,
 * relId when it is non-null, and the push registration id unless the request is made without a
 * token.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.requestmodel

import com.google.gson.Gson
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.m.domain.isKpBlank
import org.kp.m.notificationsettingsprovider.repository.remote.converters.GetPreferencesConverter
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Gets preferences for a user.
 */
internal class GetPreferencesRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    settingsManager: AppSettingsStore,
    shouldCallWitoutToken: Boolean,
    gson: Gson,
    relId: String?,
    ccpHeaderValue: String,
    logger: KaiserDeviceLog,
) : TimeoutRequestConfig(
    BaseRequestConfig.REQUEST_TYPE.GET, if (relId.isKpBlank()) buildConfiguration.environmentConfiguration.getPreferencesUrl(
        shouldCallWitoutToken
    ) else buildConfiguration.environmentConfiguration.getPreferencesUrl(false), GetPreferencesConverter(gson, logger)) {

    init {
        // The defaults go first, and the request-specific headers follow them.
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader("X-clinicalPref", ccpHeaderValue)
        // This check depends on the flag alone, not on relId. For example, a non-blank relId with
        // the flag true gives getPreferencesUrl(false) but no x-device-token.
        if (!shouldCallWitoutToken) {
            addHeader("x-device-token",
                settingsManager.pushRegistrationId)
        }
        addHeader("Accept-Language", getAppLanguageOrDefault())
        // This checks null only, unlike the isKpBlank test used for the URL, so a relId that the
        // test treats as blank still adds X-relId.
        relId?.let{
            addHeader("X-relId", relId)
        }
    }

    override val requiresDataValidation: Boolean=true

}
