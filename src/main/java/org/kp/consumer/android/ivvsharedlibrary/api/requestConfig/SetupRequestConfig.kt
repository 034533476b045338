package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * GET to baseurl + "/setup". The registration token is sent twice, as a Bearer Authorization
 * header and as the "token" param.
 */
class SetupRequestConfig(registrationToken:String):VvBaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.GET,  "/setup") {
    companion object SetupCompanion
    init {
        addHeader(AUTHORIZATION, "$BEARER $registrationToken")
        addParam(TOKEN_KEY, registrationToken)
        Logger2.info({"url ${getUrl()}"})
        // the registration token is masked so it does not end up in the logs
        Logger2.info({headers.toString().replace(registrationToken, "***")})
        Logger2.info({params.toString().replace(registrationToken, "***")})
    }
}
