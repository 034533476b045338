package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests

import org.kp.consumer.android.ivvsharedlibrary.data.source.AppConfigHolder
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * Asks the content service (AppConfigHolder.tacUrl) for the guest flow's terms in the given
 * language code, e.g. "en".
 */
class LocalizationRequestConfig(language: String) :
    BaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.GET, AppConfigHolder.tacUrl) {

    init {
        addHeader("User-agent", HcaRequestConfig.createCustomUserAgent())
        addParam("lang", language)
        Logger2.info({ "url $url" })
    }
}
