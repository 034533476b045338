/*
 * Builds an ackRequest error log line from the service error's errorDescription, only when
 * invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult

class AckRequestErrorLog(val value: ApiResult.ServiceError) : Function0<String> {
    override fun invoke(): String {
        return "ackRequest error : ${value.error.errorDescription}"
    }
}
