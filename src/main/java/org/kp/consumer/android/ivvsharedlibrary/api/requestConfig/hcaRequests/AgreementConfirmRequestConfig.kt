package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests

import com.google.gson.Gson
import org.kp.consumer.android.ivvsharedlibrary.data.source.AppConfigHolder
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * Agreement request of the guest flow, sent to the guest management base path that the invite URL
 * answer gave (setInviteURL) with the guest's access and identity tokens.
 */
class AgreementConfirmRequestConfig(accessToken: String, identityToken: String) :
    BaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.GET, inviteURL + "/agreement") {

    companion object {
        private var inviteURL: String = ""

        fun setInviteURL(url: String) {
            inviteURL = url
        }
    }

    init {
        addHeader("Content-Type", "application/json")
        addHeader("Authorization", "Bearer $accessToken")
        addHeader("User-agent", HcaRequestConfig.createCustomUserAgent())
        addHeader("esb-envlbl", AppConfigHolder.esbEnvlbl)
        addHeader("identity-token", identityToken)
        Logger2.info({ "url $url" })
    }
}
