/*
 * Builds a log message for a failed candidate request, reading the response failure from the held
 * ApiResult.Failure only when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult

class SendCandidateFailureMessage(private val failure: ApiResult.Failure) :
    Function0<String> {
    override fun invoke(): String =
        "sendNewCandidateRequest error : ${failure.responseFailure}"
}
