/*
 * Builds a log message for a candidate request that ended in a service error, using that error's
 * description; the text is built only when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult

class SendCandidateServiceErrorMessage(private val value: ApiResult.ServiceError) :
    Function0<String> {
    override fun invoke(): String =
        "sendNewCandidateRequest error : ${value.error.errorDescription}"
}
