/*
 * Executes NetworkRequest2 objects through a blocking dispatcher and exposes each result as a
 * Single or Maybe subscribed on the IO scheduler. Every call goes through performRequest, which
 * prepares the request, checks connectivity, dispatches and logs, then either validates and
 * converts the body or maps the failure to a RemoteApiError. All failure paths go through
 * reportFailure, which logs, records analytics and hands a RemoteApiException to the emitter. The
 * shared KpNetworkConfig supplies the timeout and access token, and responses write the
 * active-active token and cache id back into it.
 */
package org.kp.m.network

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.kp.kpnetworking.dispatcher.RequestDispatcher
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.domain.isNotKpBlank
import org.kp.mdk.log.KaiserAPILog
import org.kp.mdk.log.KaiserDeviceLog

class RemoteApiImpl private constructor(
    private val connectivityService: NetworkConnectivity,
    private val requestHandler: RequestDispatcher,
    private val dataValidator: HeaderValidator,
    private val remoteRequestConfig: KpNetworkConfig,
    private val analyticsManager: AnalyticsManager2,
    private val gson: Gson,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val kaiserAPILog: KaiserAPILog
) : RequestExecutor {

    /**
     * This is the only way to construct the executor: the caller supplies every collaborator, and
     * the result is typed as the RequestExecutor interface.
     */
    companion object {
        fun create(
            connectivityService: NetworkConnectivity,
            requestHandler: RequestDispatcher,
            dataValidator: HeaderValidator,
            remoteRequestConfig: KpNetworkConfig,
            analyticsManager: AnalyticsManager2,
            gson: Gson,
            kaiserDeviceLog: KaiserDeviceLog,
            kaiserAPILog: KaiserAPILog
        ): RequestExecutor =
            RemoteApiImpl(
                connectivityService,
                requestHandler,
                dataValidator,
                remoteRequestConfig,
                analyticsManager,
                gson,
                kaiserDeviceLog,
                kaiserAPILog
            )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R> executeAndReturnResponseData(
        remoteApiRequest: NetworkRequest2,
        logTag: String,
        currentUserGuid: String
    ): Single<Triple<R, HeadersReader, Int>> {
        // tryOnError keeps a failure that arrives after the subscriber has disposed from reaching
        // the global Rx error handler. Exceptions thrown out of performRequest, such as the
        // unknown request type, are turned into onError by Single.create.
        return Single.create<Triple<R, HeadersReader, Int>> { emitter ->
            performRequest(
                remoteApiRequest, logTag, currentUserGuid,
                { remoteApiError -> emitter.tryOnError(remoteApiError) },
                { convertedData -> emitter.onSuccess(convertedData as Triple<R, HeadersReader, Int>) }
            )
        }.subscribeOn(Schedulers.io())
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R> executeNoContentAndReturnResponseData(
        remoteApiRequest: NetworkRequest2,
        logTag: String,
        currentUserGuid: String
    ): Maybe<Triple<R, HeadersReader, Int>> {
        // This uses the same pipeline as the Single variant, but passing onNoContent lets an empty
        // or "{}" body complete the Maybe instead of failing.
        return Maybe.create<Triple<R, HeadersReader, Int>> { emitter ->
            performRequest(
                remoteApiRequest, logTag, currentUserGuid,
                { remoteApiError -> emitter.tryOnError(remoteApiError) },
                { convertedData -> emitter.onSuccess(convertedData as Triple<R, HeadersReader, Int>) },
                { emitter.onComplete() }
            )
        }.subscribeOn(Schedulers.io())
    }

    private fun prepareRequest(
        remoteApiRequest: NetworkRequest2,
        logTag: String,
        requestStartTime: Long
    ) {
        kaiserDeviceLog.d(logTag, remoteApiRequest.getUrl(), requestStartTime)

        remoteApiRequest.request.apply {
            // A request with requestSpecificTimeout 30 gets 30 whatever the override is, while
            // null falls back to httpTimeoutOverride.
            setTimeouts(remoteApiRequest.requestSpecificTimeout ?: remoteRequestConfig.httpTimeoutOverride)
            addAccessTokenHeader(remoteRequestConfig.accessToken ?: "")
        }

        remoteApiRequest.printHeaders(logTag, kaiserDeviceLog)
        remoteApiRequest.printParams(logTag, kaiserDeviceLog)
        remoteApiRequest.printBody(logTag, kaiserDeviceLog)
    }

    private fun isResponseValid(
        logTag: String,
        remoteApiRequest: NetworkRequest2,
        userGuid: String?,
        networkResponse: NetworkResponse
    ): Boolean {
        // Validation runs only when the request opts in. It checks the request and response
        // headers against the user guid and the request's processGuidValidation result, and
        // performRequest treats a false outcome as a data swap.
        return if (remoteApiRequest.requiresDataValidation) {
            kaiserDeviceLog.i(logTag, "Request requires data validation, checking if data is valid")
            dataValidator.areRequestAndResponseHeadersValid(
                remoteApiRequest.getHeaders(),
                networkResponse.headers,
                userGuid,
                remoteApiRequest.processGuidValidation(),
                kaiserDeviceLog
            )
        } else {
            true
        }
    }

    private fun reportFailure(
        logTag: String,
        remoteApiRequest: NetworkRequest2,
        remoteApiError: RemoteApiError,
        onFailure: (remoteApiError: RemoteApiException) -> Unit,
        response: String = ""
    ) {
        // The response text defaults to empty; only the non-2xx path supplies the server body to
        // the exception.
        val exception = RemoteApiException(remoteApiError, response)
        kaiserDeviceLog.e(logTag, exception.toString())
        recordRemoteApiError(logTag, remoteApiRequest, remoteApiError)
        onFailure(exception)
    }

    private fun convertResponse(
        remoteApiRequest: NetworkRequest2,
        networkResponse: NetworkResponse,
        logTag: String,
        onFailure: (remoteApiError: RemoteApiException) -> Unit,
        onSuccess: (convertedData: Triple<Any, HeadersReader, Int>) -> Unit
    ) {
        var convertedData: Any? = null

        try {
            // A request that is both a ConvertibleRequest and a TypedRequest takes the converter
            // branch, because that case is checked first. A ConvertibleRequest without a converter
            // yields null.
            convertedData = when (remoteApiRequest) {
                is ConvertibleRequest -> remoteApiRequest.getConverter()?.convert(createResponseData(networkResponse))
                is TypedRequest -> gson.fromJson(networkResponse.response, remoteApiRequest.responseType)
                else -> throw IllegalArgumentException("Unknown request type")
            }
        } catch (e: JsonSyntaxException) {
            kaiserDeviceLog.w(logTag, e)
        }

        // Null covers a failed parse, a missing converter, or a converter that returns null. For
        // example, a body of "null" passes handleResponse's emptiness check, but Gson returns
        // null, giving EXCEPTION_WHILE_CONVERTING.
        when (convertedData) {
            null -> reportFailure(logTag, remoteApiRequest, RemoteApiError.EXCEPTION_WHILE_CONVERTING, onFailure)
            else -> onSuccess(Triple(convertedData, networkResponse.headers, networkResponse.httpStatusCode))
        }
    }

    /**
     * This method handles all the aspects of a network request.
     * It starts with an initial startTime (so we know how long the request took, and also to log w/ the api call)
     * with preparing the request (setting timeouts, adding headers, logging) then goes into the
     * request. Are we offline? Did we get an error from the server? If it was successful, then
     * check for data swappage, then attempt to parse the data into the defined model
     * and returning it
     */
    private fun performRequest(
        remoteApiRequest: NetworkRequest2,
        logTag: String,
        userGuid: String,
        onFailure: (remoteApiError: RemoteApiException) -> Unit,
        onSuccess: (convertedData: Triple<Any, HeadersReader, Int>) -> Unit,
        onNoContent: (() -> Unit)? = null
    ) {
        // The send time is taken before preparation and goes to both the device log and the API
        // log entry.
        val requestSendTime = System.currentTimeMillis()
        prepareRequest(remoteApiRequest, logTag, requestSendTime)

        // When offline, nothing is dispatched and the caller gets NO_INTERNET straight away.
        if (connectivityService.isConnectedOrConnecting()) {
            // makeRequest returns the response synchronously, so this call blocks the subscribing
            // thread, which is the IO scheduler.
            val networkResponse = requestHandler.makeRequest(remoteApiRequest.request)
            networkResponse.printHeaders(logTag, kaiserDeviceLog)
            networkResponse.printInfo(logTag, kaiserDeviceLog)
            // The active-active token is read from every response, failed ones included, before
            // the status is checked.
            updateActiveActiveToken(remoteApiRequest, networkResponse)
            kaiserAPILog.log(
                remoteApiRequest.getUrl(),
                remoteApiRequest.getHeaders(),
                remoteApiRequest.request.requestType.name,
                remoteApiRequest.request.params,
                remoteApiRequest.request.body,
                networkResponse.headers,
                networkResponse.response.toString(),
                networkResponse.httpStatusCode,
                requestSendTime, logTag
            )
            if (networkResponse.wasSuccessful()) {
                // The cache id is stored only after both a successful status and passed
                // validation, so a response failing validation cannot overwrite it.
                if (isResponseValid(logTag, remoteApiRequest, userGuid, networkResponse)) {
                    storeCacheId(networkResponse)
                    handleResponse(remoteApiRequest, networkResponse, logTag, onFailure, onSuccess, onNoContent)
                } else {
                    kaiserDeviceLog.e(logTag, "Data swap detected. Generating RESPONSE_VALIDATION_FAILED error")
                    reportFailure(logTag, remoteApiRequest, RemoteApiError.RESPONSE_VALIDATION_FAILED, onFailure)
                }
            } else {
                // Maps the status code to a RemoteApiError, falling back to a default, and keeps
                // the raw body in the exception for the caller.
                val remoteApiError = RemoteApiError.errorReasonForStatusCodeOrDefault(networkResponse.httpStatusCode)
                val response = networkResponse.response
                reportFailure(logTag, remoteApiRequest, remoteApiError, onFailure, response)
            }
        } else {
            reportFailure(logTag, remoteApiRequest, RemoteApiError.NO_INTERNET, onFailure)
        }
    }

    /**
     * A body counts as empty when it is null, blank or exactly "{}". For example, a 200 with "{}"
     * completes a Maybe through onNoContent. On the Single path, where onNoContent is null, the
     * same response fails with EXCEPTION_WHILE_CONVERTING.
     */
    fun handleResponse(remoteApiRequest: NetworkRequest2, networkResponse: NetworkResponse, logTag: String, onFailure: (remoteApiError: RemoteApiException) -> Unit, onSuccess: (convertedData: Triple<Any, HeadersReader, Int>) -> Unit, onNoContent: (() -> Unit)?) {
        val response = networkResponse.response
        if (!response.isNullOrBlank() && response != "{}") {
            convertResponse(remoteApiRequest, networkResponse, logTag, onFailure, onSuccess)
        } else if (onNoContent != null) {
            // An empty body with the partial-response status is an error, any other empty body means no content
            val httpStatusCode = networkResponse.httpStatusCode
            if (RemoteApiError.PARTIAL_RESPONSE.httpStatusCode == httpStatusCode) {
                reportFailure(logTag, remoteApiRequest, RemoteApiError.PARTIAL_RESPONSE, onFailure)
            } else {
                onNoContent()
            }
        } else {
            reportFailure(logTag, remoteApiRequest, RemoteApiError.EXCEPTION_WHILE_CONVERTING, onFailure)
        }
    }

    /**
     * Drops the headers and status code and emits only the converted body.
     */
    override fun <R> execute(remoteApiRequest: NetworkRequest2, logTag: String, currentUserGuid: String): Single<R> {
        return executeAndReturnResponseData<R>(remoteApiRequest, logTag, currentUserGuid).map { it.first }
    }

    override fun <R> executeNoContent(remoteApiRequest: NetworkRequest2, logTag: String, currentUserGuid: String): Maybe<R> {
        return executeNoContentAndReturnResponseData<R>(remoteApiRequest, logTag, currentUserGuid).map { it.first }
    }

    /**
     * Repackages the raw stream, reader, bytes, status, encoding and content type, so a custom
     * converter can read the payload itself.
     */
    private fun createResponseData(networkResponse: NetworkResponse) = with(networkResponse) {
        NetworkResponseImpl(
            inputStream, inputStreamReader, bytes, httpStatusCode,
            encoding, contentType
        )
    }

    private fun recordRemoteApiError(logTag: String, remoteApiRequest: NetworkRequest2, remoteApiError: RemoteApiError) =
        analyticsManager.recordRemoteApiError(logTag, remoteApiRequest.getUrl(), remoteApiError.toString())

    private fun updateActiveActiveToken(remoteApiRequest: NetworkRequest2, networkResponse: NetworkResponse) {
        val newActiveActiveTokenValue = networkResponse.getFirstHeaderValue("X-S")
        // The comparison ignores case and only triggers a debug log; the stored value is updated
        // separately below.
        if (!remoteRequestConfig.activeActiveToken.equals(newActiveActiveTokenValue, ignoreCase = true)) {
            kaiserDeviceLog.d("KPFlagship_ActiveActiveToken",
                "api call: " + remoteApiRequest.getUrl() + " old active active token value: " + remoteRequestConfig.activeActiveToken + " new active active token value: " + newActiveActiveTokenValue
            )
        }
        // Only a value passing isNotKpBlank replaces the stored token, so a response without a
        // usable X-S header keeps the previous one.
        newActiveActiveTokenValue.takeIf { it.isNotKpBlank() }?.let { remoteRequestConfig.activeActiveToken = it }
    }

    private fun storeCacheId(networkResponse: NetworkResponse) {
        // Only element 0 of the header lookup is stored, and a null or empty result leaves cacheID
        // unchanged.
        val cacheId = networkResponse.getHeaderValue("X-kpscid")
        if (cacheId != null && cacheId.isNotEmpty()) {
            remoteRequestConfig.cacheID = cacheId[0]
        }
    }
}
