/*
 * Base class for requests to the app's own backend. The URL is AppConfigHolder.baseurl with the
 * feature path appended, and each instance starts with a fixed header set read from
 * AppConfigHolder and VideoVisitSessionController. Subclasses pass only their path, then add their
 * own headers, params or body in their init blocks, which run after this one. The values are read
 * at construction, so those holders must be filled before a request is built.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.HcaRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.data.source.AppConfigHolder
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * No separator is inserted, so featureUrlPath must start with a slash: base B with "/setup" gives
 * B + "/setup".
 */
open class VvBaseRequestConfig(requestType: BaseRequestConfig.REQUEST_TYPE, featureUrlPath: String) : BaseRequestConfig(
    requestType, AppConfigHolder.baseurl + featureUrlPath
) {

    companion object VvBaseCompanion{
        const val TAG = "VVBaseRequest"
        const val APP_NAME = "app-name"
        const val APP_VERSION = "app-version"
        const val X_IBM_CLIENT_ID = "X-IBM-Client-Id"
        const val REGISTERED_API_VERSION = "/kp/qa/service/diag_thrpy/virtualcare/ivv/registration/v1/"
        const val SETUP_API_VERSION = "/service/diag_thrpy/virtualcare/ivv/nativeconference/v1"
        const val CONTENT_TYPE = "Content-Type"
        const val CONTENT_TYPE_JSON = "application/json"
        const val AUTHORIZATION = "Authorization"
        const val BEARER = "Bearer"
        const val PIN_KEY = "pin"
        const val TOKEN_KEY = "token"
        const val EVLBL_TAG = "envlbl"
        const val IVVR_EVLBL_TAG = "ivvr-envlbl"
        const val ESB_ENVLBL = "esb-envlbl"
        const val PLATFORM = "platform"
        const val PLATFORM_VERSION = "platform-version"
        const val HREG1 = "hreg1"
        const val DEV2 = "dev2"
        const val SL_VERSION = "sl-version"
        const val AOS = "aOS"
        /**
         * HOST is read once, when the companion is first initialized, so later changes to baseurl
         * are not reflected here.
         */
        val HOST = AppConfigHolder.baseurl
    }

    init {
        val appConfig = AppConfigHolder
        addHeader(CONTENT_TYPE, CONTENT_TYPE_JSON)
        addHeader(IVVR_EVLBL_TAG ,appConfig.envlbl )
        addHeader("User-agent", HcaRequestConfig.createCustomUserAgent())
        addHeader(ESB_ENVLBL, appConfig.esbEnvlbl)
        addHeader(SL_VERSION, VideoVisitSessionController.versionName)
        addHeader(PLATFORM, AOS)
        addHeader(PLATFORM_VERSION,VideoVisitSessionController.releaseVersion)
        addHeader(APP_NAME, VideoVisitSessionController.appName)
        addHeader(APP_VERSION, VideoVisitSessionController.appVersion)

        // Runs before any subclass init block adds its own headers.
        Logger2.info({headers.toString()})

    }
}
