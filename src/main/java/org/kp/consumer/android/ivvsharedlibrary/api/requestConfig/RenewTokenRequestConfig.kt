/*
 * Builds a GET to /renewtoken on VvBaseRequestConfig and sets no body, only the registration token
 * as a Bearer Authorization header.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import org.kp.kpnetworking.request.BaseRequestConfig

class RenewTokenRequestConfig(registrationToken: String) : VvBaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.GET, RENEW_TOKEN_PATH) {

    companion object {
        private val TAG: String = RenewTokenRequestConfig::class.java.simpleName
        const val RENEW_TOKEN_PATH = "/renewtoken"
    }

    init {
        addHeader("Authorization", "Bearer $registrationToken")
    }

}
