/*
 * Adapts a DefaultDispatcher to RequestExecutor by passing each request config straight through
 * and returning its NetworkResponse unchanged, so repositories depend only on the interface.
 */
package org.kp.mdk.kpmario.library.core.remote

import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.response.NetworkResponse

class RequestHandlerWrapperImpl(private val requestHandler: DefaultDispatcher) : RequestExecutor {
    override fun makeRequest(config: BaseRequestConfig): NetworkResponse {
        return requestHandler.makeRequest(config)
    }
}
