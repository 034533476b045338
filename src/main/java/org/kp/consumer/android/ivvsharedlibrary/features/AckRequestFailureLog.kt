/*
 * Builds an ackRequest error log line from the failure's responseFailure text when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult

class AckRequestFailureLog(val failure: ApiResult.Failure) : Function0<String>{
    override fun invoke(): String {
        return "ackRequest error : ${failure.responseFailure}"
    }
}
