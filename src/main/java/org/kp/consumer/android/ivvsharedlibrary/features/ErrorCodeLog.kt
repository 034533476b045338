/*
 * Builds an errorcode log line from the wrapped failure's responseFailure when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult

class ErrorCodeLog(val errrorCode : ApiResult.Failure) : Function0<String> {

    override fun invoke(): String {
        return "errorcode : ${errrorCode.responseFailure}"
    }
}
