/*
 * Builds a GET to /waitingroom/content that asks for waiting room content for a region, in the
 * device language, with an environment label from AppConfigHolder, authorized by a bearer token.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import java.util.Locale

import org.kp.consumer.android.ivvsharedlibrary.data.source.AppConfigHolder
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig

internal class WaitingRoomContentRequestConfig(region: String, registrationToken: String) :
    VvBaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.GET, "/waitingroom/content") {

    init {

        addHeader("Authorization", "Bearer $registrationToken")

        addParam(REGION, region)
        // The lang value, such as en, comes from the default locale when the request is
        // constructed.
        val locale = Locale.getDefault()

        addParam(LANG, locale.language)
        addParam(ESB_ENV_LBL, AppConfigHolder.esbEnvlbl)

        Logger2.info { "url $url" }
        Logger2.info { "params: $params" }
        Logger2.info { "body: $body" }
    }

    internal companion object {
        private const val REGION = "region"
        private const val LANG = "lang"
        private const val ESB_ENV_LBL = "esb-envlbl"
    }
}
