/*
 * Implements KaiserAPILog by ignoring every call; KaiserLogComponentProvider.getKaiserAPILog
 * always returns this object.
 */
package org.kp.mdk.log

object NoOpKaiserAPILog : KaiserAPILog {

    override fun log(
        url: String,
        requestHeader: Map<String, String>?,
        requestType: String,
        requestParams: Map<String, String>?,
        requestBody: String?,
        responseHeader: Map<String, List<String>>?,
        response: String,
        statusCode: Int,
        timestamp: Long?,
        fileName: String
    ) {
        // API calls are not logged.
    }
}
