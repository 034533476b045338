/*
 * Builds a remote request by passing its settings to BaseRemoteRequest, and exposes the converter
 * it was given through ConvertibleRequest so its response can be converted.
 */
package org.kp.m.network

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.request.retry.RetryConfig
import org.kp.m.network.converter.ResponseConverter

open class KpRequest(
    type: BaseRequestConfig.REQUEST_TYPE,
    url: String,
    obssoCookie: String,
    private val converter: ResponseConverter,
    allowFullTrustMode: Boolean = false,
    timeout: Int? = null,
    retryConfig: RetryConfig = RetryConfig()
) : BaseRemoteRequest(
    type, url, obssoCookie, allowFullTrustMode, timeout, retryConfig
), ConvertibleRequest {

    /**
     * Returns the same converter that was passed to the constructor.
     */
    override fun getConverter(): ResponseConverter {
        return converter
    }
}
