/*
 * Wraps a caller-supplied URL, used exactly as given with no path added, in a GET request that
 * logs the URL and adds the shared custom user-agent header.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.HcaRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig

class UrlRequestConfig(url: String) : BaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.GET, url) {

    init {
        Logger2.info({ "url = " + url })
        addHeader("User-agent", HcaRequestConfig.createCustomUserAgent())
    }
}
