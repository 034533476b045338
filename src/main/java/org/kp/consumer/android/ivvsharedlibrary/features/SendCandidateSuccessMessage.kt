/*
 * Builds a log message for a successful candidate request from the string form of the held
 * ApiResponse, built only when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResponse

class SendCandidateSuccessMessage(private val value: ApiResponse) : Function0<String> {
    override fun invoke(): String =
        "sendNewCandidateRequest onSuccess called with $value"
}
