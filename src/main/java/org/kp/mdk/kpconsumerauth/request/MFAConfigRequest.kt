/*
 * Posts an empty JSON object to the flow named by flowId with a Content-Type that selects the
 * authenticate action; unlike ContinueAuthenticationRequest, it also sends the app language in
 * accept-language.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

internal class MFAConfigRequest(
    environmentConfig: EnvironmentConfig,
    clientInfo: ClientInfo,
    flowId: String,
    uniqueRequestTag: String?
) : StandardRequest(
    BaseRequestConfig.REQUEST_TYPE.POST,
    clientInfo,
    environmentConfig.oAuthApiURL + "/pf-ws/authn/flows/" + flowId,
    uniqueRequestTag
) {
    init {
        addHeader("X-XSRF-Header", "test")
        addHeader("accept-language", LocaleUtils.getAppLanguage())
        addHeader("Content-Type", "application/vnd.pingidentity.authenticate+json")
        setBody("{}")
    }
}
