/*
 * Builds a setUpConference failure log line from the failure's responseFailure text when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult

class SetUpConferenceFailureLog(val failure: ApiResult.Failure) : Function0<String>{
    override fun invoke(): String {
        return "setUpConference failure error : ${failure.responseFailure}"
    }
}
