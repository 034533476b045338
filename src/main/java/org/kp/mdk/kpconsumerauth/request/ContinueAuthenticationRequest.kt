/*
 * Posts an empty JSON object to the flow named by flowId; since the body carries no data, the
 * continueAuthentication action is chosen by the Content-Type alone.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

internal class ContinueAuthenticationRequest(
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
        addHeader("Content-Type", "application/vnd.pingidentity.continueAuthentication+json")
        setBody("{}")
    }
}
