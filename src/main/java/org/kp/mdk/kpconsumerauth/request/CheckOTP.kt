/*
 * Posts a one-time passcode to the flow named by flowId, with a Content-Type that selects the
 * checkOtp action and the app language in accept-language.
 */
package org.kp.mdk.kpconsumerauth.request

import org.json.JSONObject
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

internal class CheckOTP(
    environmentConfig: EnvironmentConfig,
    clientInfo: ClientInfo,
    flowId: String,
    uniqueRequestTag: String?,
    otp: String
) : StandardRequest(
    BaseRequestConfig.REQUEST_TYPE.POST,
    clientInfo,
    environmentConfig.oAuthApiURL + "/pf-ws/authn/flows/" + flowId,
    uniqueRequestTag
) {
    init {
        addHeader("X-XSRF-Header", "test")
        addHeader("accept-language", LocaleUtils.getAppLanguage())
        addHeader("Content-Type", "application/vnd.pingidentity.checkOtp+json")
        // JSONObject.quote adds the quotes and escapes, so 123456 yields { "otp" : "123456" } and
        // a quote in the input cannot break the JSON.
        val body = "{ \"otp\" : ${JSONObject.quote(otp)} }"
        setBody(body)
    }
}
