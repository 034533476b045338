/*
 * Submits a username and password to the flow named by flowId as a POST whose Content-Type selects
 * the checkUsernamePassword action, with the app language in accept-language.
 */
package org.kp.mdk.kpconsumerauth.request

import org.json.JSONObject
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

internal class CredentialsStatusRequest(
    environmentConfig: EnvironmentConfig,
    clientInfo: ClientInfo,
    flowId: String,
    userName: String,
    password: String,
    uniqueRequestTag: String?
) : StandardRequest(
    BaseRequestConfig.REQUEST_TYPE.POST,
    clientInfo,
    environmentConfig.oAuthApiURL + "/pf-ws/authn/flows/" + flowId,
    uniqueRequestTag
) {
    init {
        addHeader("X-XSRF-Header", "test")
        addHeader(
            "Content-Type",
            "application/vnd.pingidentity.checkUsernamePassword+json"
        )
        addHeader("accept-language", LocaleUtils.getAppLanguage())
        // Both values pass through JSONObject.quote, so a password such as a"b is sent as "a\"b"
        // and the body stays valid JSON.
        val body = "{ \"username\" : ${JSONObject.quote(userName)}, \"password\" : ${JSONObject.quote(password)} }"
        setBody(body)
    }
}
