/*
 * Sends networking requests through a DefaultDispatcher. revokeToken builds a dispatcher with
 * cookie support, runs the call on the shared executor's IO path, and blocks the caller on a latch
 * until that task finishes. The result is returned synchronously.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl
import java.util.concurrent.CountDownLatch

internal object OauthRequests {

    private val TAG = OauthRequests::class.java.simpleName

    /**
     * Created on first use and then shared by every call.
     */
    internal val executor: Executor by lazy {
        ExecutorImpl()
    }

    internal fun kpNetworkingRequest(request: BaseRequestConfig, requestHandler: DefaultDispatcher): NetworkResponse {
        val networkResponse = requestHandler.makeRequest(request)
        val response = networkResponse.response
        "KP Networking Request response: $response"
        return networkResponse
    }

    /**
     * Blocks the calling thread until the request completes. If the request throws, the result is
     * NetworkResponse("Failed Request", 0) rather than an exception.
     */
    internal fun revokeToken(request: BaseRequestConfig): NetworkResponse? {
        var networkResponse: NetworkResponse? = null
        val defaultDispatcherBuilder = DefaultDispatcher.DefaultDispatcherBuilder()
        defaultDispatcherBuilder.supportCookies(true)
        val defaultDispatcher = DefaultDispatcher(defaultDispatcherBuilder)
        val done = CountDownLatch(1)

        executor.launchIO {
            try {
                networkResponse = kpNetworkingRequest(request, defaultDispatcher)
                if (networkResponse?.httpStatusCode == 200) {
                } else networkResponse?.httpStatusCode
            } catch (e: Exception) {
                e.localizedMessage ?: e.toString()
                networkResponse = NetworkResponse("Failed Request", 0)
            } finally {
                // Counting down in finally releases the waiting caller even when the request
                // throws. Without it, await would hang forever.
                done.countDown()
            }
        }
        // await returns only after countDown, so the networkResponse written on the IO thread is
        // visible here.
        done.await()
        return networkResponse
    }
}
