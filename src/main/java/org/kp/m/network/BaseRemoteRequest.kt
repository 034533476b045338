/*
 * Builds a request config that is also its own NetworkRequest2, adding the common headers from the
 * shared network config and the given cookie during construction.
 */
package org.kp.m.network

import androidx.annotation.VisibleForTesting
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.request.retry.RetryConfig

open class BaseRemoteRequest(
    type: BaseRequestConfig.REQUEST_TYPE,
    url: String,
    obssoCookie: String,
    override val requiresDataValidation: Boolean,
    override val requestSpecificTimeout: Int?,
    retryConfig: RetryConfig
) : BaseRequestConfig(type, url, retryConfig), NetworkRequest2 {

    init {
        KpNetworkConfig2.getInstance().also { networkConfig ->
            addCommonKpHeaders(networkConfig, obssoCookie)
        }
    }

    /**
     * Returns this same object, so the timeout and access-token header that the executor sets land
     * on this instance.
     */
    override val request: BaseRequestConfig get() = this

    @VisibleForTesting
    open fun removeCorrelationId() {
        deleteHeader("X-Correlationid")
    }
}
