package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests

import org.kp.consumer.android.ivvsharedlibrary.data.source.AppConfigHolder
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * Asks the guest flow context (AppConfigHolder.guestFlowUrl, set by setGusetAndTacFlowUrl) for the
 * gateway settings of the guest flow.
 */
class GuestFlowRequestConfig :
    BaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.GET, AppConfigHolder.guestFlowUrl) {

    init {
        addHeader("Content-Type", "application/json")
        addHeader("User-agent", HcaRequestConfig.createCustomUserAgent())
        Logger2.info({ "url $url" })
    }
}
