@file:JvmName("RequestExecutor")

package org.kp.kpnetworking.httpclients

import com.dynatrace.android.callback.OkCallback
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.Queue
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import org.kp.kpnetworking.NetworkLog
import org.kp.kpnetworking.httpclients.okhttp.PendingCall
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.request.retry.RetryPolicy
import org.kp.kpnetworking.response.NetworkResponse

/**
 * Used to pause method execution until okhttp retrieves a response object.
 * This is intended to only be used when making a synchronous service requests and not an asynchronous requests.
 * @param config: Used for custom user service requests. Contains the call tag and the retry configuration.
 * @param request: Main request object that needs to be resolved to get a response.
 * @param onFinishCallback: Is a listener that fires when a request has completed.
 * @return a NetworkResponse, indicates status of the server request.
 */
internal suspend fun executeSuspend(
    config: BaseRequestConfig,
    request: Request,
    client: OkHttpClient,
    queue: Queue<PendingCall>,
    onFinishCallback: CallFinishListener
): NetworkResponse = coroutineScope {
    // An OkHttp Call can be executed only once, so this is reassigned to a fresh clone on each
    // retry.
    var call: Call = client.newCall(request)
    val pendingCall = PendingCall(call, config.callTag)

    val retryPolicy: RetryPolicy = config.retryConfig
    // under the lock onFinishCallback (the client) removes entries with
    synchronized(onFinishCallback) { queue.add(pendingCall) }
    try {
        lateinit var networkResponse: NetworkResponse

        do {
            NetworkLog.v("CallForResponse", "Executing request")
            // Blocks until the server answers. A network failure throws IOException, which is
            // handled below.
            val response = OkCallback.execute(call)
            val body = response.body
            // Only the status code decides a retry, and the body of a retried response is not
            // read.
            val shouldRetryRequest = retryPolicy.shouldRetryRequest(response.code)

            if (shouldRetryRequest) {
                NetworkLog.v("CallForResponse", "Request will be retried for response")
                response.close()
                call = retryPolicy.retry(call)
            } else {
                if (body != null) {
                    NetworkLog.v("CallForResponse", "Processing response body")
                    // The body can be read only once, so its bytes are kept and reused for the
                    // text, the byte array and the stream.
                    val processResponseBody = body.bytes()
                    // Decoded as UTF-8 whatever charset the server declares.
                    networkResponse = NetworkResponse(processResponseBody.toString(Charsets.UTF_8), response.code)
                    networkResponse.bytes = processResponseBody
                    networkResponse.inputStream = ByteArrayInputStream(processResponseBody)
                    // For "application/json; charset=utf-8", contentType becomes "application" and
                    // encoding the full string. With no media type both stay unset.
                    body.contentType()?.let { mediaType ->
                        networkResponse.contentType = mediaType.type
                        networkResponse.encoding = mediaType.toString()
                    }
                } else {
                    NetworkLog.v("CallForResponse", "Setting null response body")
                    networkResponse = NetworkResponse(null, response.code)
                }

                networkResponse.headers = response.headers.toMultimap()
                // True whenever OkHttp's cache took part in producing this response.
                networkResponse.isFromCache = response.cacheResponse != null

                // Fires once, for the final call only. Retried calls do not notify.
                onFinishCallback.onFinish(call)
            }
        } while (shouldRetryRequest)

        // Always assigned by now, since the loop ends only through the branch that sets it.
        networkResponse
    } catch (e: IOException) {
        NetworkLog.e("CallForResponse", e.toString())
        onFinishCallback.onFinish(pendingCall.call)
        NetworkResponse(e.message, 0)
    }
}

/**
 * Used to pause method execution until okhttp retrieves a response object.
 * This is intended to only be used when making a synchronous service requests and not an asynchronous requests.
 * @param baseRequestConfig Used for custom user service requests. Contains the call tag and the retry configuration.
 * @return A NetworkResponse, indicates status of the server request.
 */
internal fun callForResponse(
    baseRequestConfig: BaseRequestConfig,
    request: Request,
    okHttpClientToUse: OkHttpClient,
    queue: Queue<PendingCall>,
    onFinishCallback: CallFinishListener
): NetworkResponse =
    runBlocking {
        // Blocks the calling thread for the whole exchange, including back-off delays between
        // retries.
        executeSuspend(baseRequestConfig, request, okHttpClientToUse, queue, onFinishCallback)
    }
