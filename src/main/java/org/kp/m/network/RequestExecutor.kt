package org.kp.m.network

import io.reactivex.Maybe
import io.reactivex.Single

interface RequestExecutor {

    /**
     * Execute the supplied request.
     *
     * @param requestBuilder           A request item
     * @param tag                      A tag string used to tie the request to a conversation. Helps making logs readable
     * @param sessionExpiredErrorGuId  The guid of the user the request is made for
     * @param <R>                      Request return type
     * @return                         Response data to be observed on an appropriate scheduler
     */
    fun <R> execute(requestBuilder: NetworkRequest2, tag: String, sessionExpiredErrorGuId: String): Single<R>

    /**
     * Execute the supplied request and return the response data: the converted body, the
     * response headers and the HTTP status code.
     */
    fun <R> executeAndReturnResponseData(
        requestBuilder: NetworkRequest2,
        tag: String,
        sessionExpiredErrorGuId: String
    ): Single<Triple<R, HeadersReader, Int>>

    /**
     * Execute the supplied request that may return no content: an empty body completes the Maybe
     * without a value.
     */
    fun <R> executeNoContent(requestBuilder: NetworkRequest2, tag: String, sessionExpiredErrorGuId: String): Maybe<R>

    /**
     * Execute the supplied request that may return no content, returning the response data.
     */
    fun <R> executeNoContentAndReturnResponseData(
        requestBuilder: NetworkRequest2,
        tag: String,
        sessionExpiredErrorGuId: String
    ): Maybe<Triple<R, HeadersReader, Int>>
}
