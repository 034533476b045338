/*
 * GET request config with timeout handling whose response converter only logs and returns null.
 * Its init turns on gzip encoding through allowGzipEncoding before the request is used.
 */
package org.kp.m.commons.http.requests

import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.commons.http.converter.NetworkConnectionDataConverter
import org.kp.m.network.allowGzipEncoding
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog

class GzipGetRequest(url: String, logger: KaiserDeviceLog) : TimeoutRequestConfig(BaseRequestConfig.REQUEST_TYPE.GET, url, NetworkConnectionDataConverter(logger)) {
    init {
        enableGzipEncoding()
    }

    fun enableGzipEncoding() {
        allowGzipEncoding()
    }
}
