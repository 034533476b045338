/*
 * Builds an aemRequest service error log line from the error's errorDescription when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult

class AemRequestErrorLog(val value: ApiResult.ServiceError) : Function0<String>{
    override fun invoke(): String {
        return "aemRequest service error : ${value.error.errorDescription}"
    }
}
