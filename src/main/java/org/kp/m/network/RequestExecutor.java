package org.kp.m.network;

public interface RequestExecutor {

    /**
     * Execute the supplied request.
     *
     * @param request      		A request item
     * @param requestTag           A tag string used to tie the request to a conversation. Helps making logs readable
     * @param correlationId      A string used to identify a request
     * @param <R>                  Request return type
     * @return                     Response data to be observed on an appropriate scheduler
     */
    <R> io.reactivex.Single execute(NetworkRequest2 request, String requestTag, String correlationId);

    /**
     * Execute the supplied request and return the response data.
     *
     * @param networkRequest 		A request item
     * @param requestTag           A tag string used to tie the request to a conversation. Helps making logs readable
     * @param correlationId      A string used to identify a request
     * @param <R>                  Request return type
     * @return                     Response data to be observed on an appropriate scheduler
     */
    <R> io.reactivex.Single executeAndReturnResponseData(NetworkRequest2 networkRequest, String requestTag, String correlationId);

    /**
     * Execute the supplied request that may return no content.
     *
     * @param request 			 A request item
     * @param requestTag           A tag string used to tie the request to a conversation. Helps making logs readable
     * @param correlationId      A string used to identify a request
     * @param <R>                  Request return type
     * @return                     Response to be observed on an appropriate scheduler
     */
    <R> io.reactivex.Maybe executeNoContent(NetworkRequest2 request, String requestTag, String correlationId);

    /**
     * Execute the supplied request that may return no content, returning the response data.
     *
     * @param networkRequest 		A request item
     * @param requestTag           A tag string used to tie the request to a conversation. Helps making logs readable
     * @param correlationId      A string used to identify a request
     * @param <R>                  Request return type
     * @return                     Response data to be observed on an appropriate scheduler
     */
    <R> io.reactivex.Maybe executeNoContentAndReturnResponseData(NetworkRequest2 networkRequest, String requestTag, String correlationId);
}
