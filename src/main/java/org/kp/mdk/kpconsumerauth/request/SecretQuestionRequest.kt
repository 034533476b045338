package org.kp.mdk.kpconsumerauth.request

import com.dynatrace.android.agent.Dynatrace
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

/**
 * Builds a GET for the user's secret questions. It extends BaseRequestConfig directly, so none of
 * StandardRequest's headers, such as X-apiKey, are added. The URL comes from interruptURL with
 * every "interrupt" replaced by "secretquestions"; for example, ".../interrupt" becomes
 * ".../secretquestions". The access token is read once from the current session at construction.
 */
class SecretQuestionRequest(environmentConfig: EnvironmentConfig, clientInfo: ClientInfo, uniqueRequestTag: String? = null) :
    BaseRequestConfig(REQUEST_TYPE.GET, environmentConfig.interruptURL.replace("interrupt", "secretquestions")) {

    val token: String?

    init {
        val sessionController = SessionController
        val session: Session? = sessionController.session
        // With no session or no access token, token is null and X-Usertoken is left out.
        token = session?.accessToken
        addHeader("X-appName", clientInfo.getAppNameAndVersion() + "/" + "KPConsumerAuth " + NetworkUtils(sessionController.mContext).getBuildVersionName())
        token?.let {
            addHeader("X-Usertoken", it)
        }
        addHeader("Consumer-Key", "KPDCIAM")
        addHeader("x-requestdropoff", "false")
        addHeader("Content-Type", "application/json;charset=utf-8")
        uniqueRequestTag?.let {
            addHeader(Dynatrace.getRequestTagHeader(), it)
        }
        readTimeout = 20000
    }
}
