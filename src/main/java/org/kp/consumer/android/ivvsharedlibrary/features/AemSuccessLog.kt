/*
 * Builds an aemRequest success log line from the AEMResponse's string form when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.api.response.AEMResponse

class AemSuccessLog(val value: AEMResponse) : Function0<String>{
    override fun invoke(): String {
        return "aemRequest success with value = $value"
    }
}
