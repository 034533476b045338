/*
 * Performs HTTP requests on behalf of native code and returns each outcome as a native ApiResponse
 * handle. Construction creates the native counterpart through create0 and stores it in
 * cppSharedPtr, which NetworkCoordinator passes to the native coordinator. submitHttp is marked
 * with JniAccess for native callers. It checks the URL scheme, then builds an OkHttp request with
 * an optional JSON body and the given headers. It runs the request on the shared client and maps
 * each result to an ApiResponse: a success, an HTTP error, or a caught exception.
 */
package com.brabevel.core.connectivity

import android.webkit.URLUtil
import com.dynatrace.android.callback.OkCallback
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

@JniAccess(method = ["submitHttp"], source = ["NetworkServiceWrapper.h"])
class NetworkService {

    private fun create0(): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("NetworkService.create0", arrayOf<Any?>()) as CppSharedPtr

    val executor: Executor = Executors.newSingleThreadExecutor()
    /**
     * One client serves every submitHttp call on this instance, with 90-second call, read and
     * write timeouts, and redirects followed, including between http and https.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(90, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .readTimeout(90, TimeUnit.SECONDS)
        .writeTimeout(90, TimeUnit.SECONDS)
        .build()

    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }

        // Media type attached to any non-blank request body.
        private val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
    }
    
    val cppSharedPtr: CppSharedPtr

    init {
        this.cppSharedPtr = create0()
    }

    @JniAccess(method = ["submitHttp"], source = ["NetworkServiceWrapper.h"])
    fun submitHttp(url: String, method: Int = 0, data: String, headers: Map<String, String> = emptyMap()): CppSharedPtr {

        // Anything that is not an http or https URL is rejected before a request is built, and the
        // returned failure uses the message as both error and debug text.
        if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            val message = "Not a valid https url: $url"
            Plog.e(message)
            return ApiResponse(message, message).cppResponse
        }

        // A blank data string, whether empty or only whitespace, sends no body; any other text is
        // sent as a UTF-8 JSON body.
        val body = if (data.isBlank()) null else RequestBody.create(JSON, data)

        val builder = Request.Builder()
            .url(url)
            .method(PTRHttpMethod.nameOf(method), body)
        // addHeader appends values rather than replacing any header of the same name.
        headers.entries.forEach {
            builder.addHeader(it.key, it.value)
        }
        val request = builder.build()

        return try {
            // The response is used directly, so the call completes before this returns; use closes
            // the response on every path, after the body has been read.
            OkCallback.execute(client.newCall(request)).use { response ->
                if (response.isSuccessful) {
                    // A 2xx response with no body yields an empty string body, keeping the real
                    // status code.
                    ApiResponse(response.body?.string() ?: "", response.code).cppResponse
                } else {
                    // Non-2xx responses become failures carrying the status message and code, with
                    // empty debug text.
                    ApiResponse(error = response.message, statusCode = response.code).cppResponse
                }
            }
        } catch (ex: Throwable) {
            // Any throwable from executing the call or reading the body, such as a timeout,
            // becomes a failure with status 0, the message or "unknown" as error, and the full
            // stack trace as debug text.
            ApiResponse(ex.message ?: "unknown", ex.stackTraceToString()).cppResponse
        }
    }
}
