package org.kp.mdk.log

/**
 * Request headers, params, body, response headers and timestamp may be null;
 * KaiserLogComponentProvider hands out a no-op implementation.
 */
interface KaiserAPILog {
    /**
     * @param url command which hits server
     * @param requestHeader map of headers sent in the network call.
     * @param requestType request method of the network call, e.g. "GET" or "POST".
     * @param requestParams map of request parameters in the network call.
     * @param requestBody payload of the request in the network call.
     * @param responseHeader header of response.
     * @param response body of response.
     * @param statusCode code of response
     * @param timestamp time at which the network call was made.
     * @param fileName name of the log file
     * */
    fun log(
        url:String,
        requestHeader:Map<String,String>?,
        requestType:String,
        requestParams:Map<String,String>?,
        requestBody:String?,
        responseHeader:Map<String,List<String>>?,
        response:String,
        statusCode:Int,
        timestamp:Long?,
        fileName:String
    )
}
