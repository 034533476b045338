/*
 * Builds an AckRequest success log line from the response's string form when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResponse

class AckRequestSuccessLog(val value: ApiResponse) : Function0<String> {
    override fun invoke(): String {
        return    "AckRequest onSuccess called with $value"
    }
}
