package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests

import com.google.gson.Gson
import org.kp.consumer.android.ivvsharedlibrary.data.source.AppConfigHolder
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * Deny (not the invited person) request of the guest flow, sent to the guest management base path that the invite URL
 * answer gave (setInviteURL) with the guest's access and identity tokens.
 */
class AdhocDenyRequestConfig(agreementDetailsModel: AgreementDetailsModel, accessToken: String, identityToken: String) :
    BaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.POST, inviteURL + "/adhoc/deny") {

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
        body = Gson().toJson(agreementDetailsModel)
        Logger2.info({ "url $url" })
    }
}
