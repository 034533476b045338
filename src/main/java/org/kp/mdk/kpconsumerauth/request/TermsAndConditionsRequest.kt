/*
 * Builds the GET request for the terms-and-conditions labels JSON by appending a language-specific
 * resource path to the environment's web URL. The path is Spanish only when LocaleUtils reports
 * exactly "es"; every other value gets the English path.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

class TermsAndConditionsRequest {

    /**
     * The tag is handed to StandardRequest unchanged and defaults to null. Every branch uses GET
     * and the same client info, so only the URL differs.
     */
    fun get(
        environmentConfig: EnvironmentConfig,
        clientInfo: ClientInfo,
        uniqueRequestTag: String? = null
    ): StandardRequest {
        val appLanguage = LocaleUtils.getAppLanguage()
        // Matching is exact string equality. For example, "es" selects labels.es, while "fr" or
        // "es-US" falls through to the final return.
        if (appLanguage == "en") {
            return StandardRequest(
                BaseRequestConfig.REQUEST_TYPE.GET,
                clientInfo,
                environmentConfig.webURL + "/bin/kporg/service/common/labels.en.national.kp-mobile-terms-and-conditions.json",
                uniqueRequestTag
            )
        } else if (appLanguage == "es") {
            return StandardRequest(
                BaseRequestConfig.REQUEST_TYPE.GET,
                clientInfo,
                environmentConfig.webURL + "/bin/kporg/service/common/labels.es.national.kp-mobile-terms-and-conditions.json",
                uniqueRequestTag
            )
        }

        // Any other language falls back to the English terms
        return StandardRequest(
            BaseRequestConfig.REQUEST_TYPE.GET,
            clientInfo,
            environmentConfig.webURL + "/bin/kporg/service/common/labels.en.national.kp-mobile-terms-and-conditions.json",
            uniqueRequestTag
        )
    }
}
