/*
 * Reads the state of the authentication flow named by flowId with a GET that has no body and adds
 * only the fixed X-XSRF-Header value.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

internal class CurrentStateRequest(
    environmentConfig: EnvironmentConfig,
    clientInfo: ClientInfo,
    flowId: String,
    uniqueRequestTag: String?
) : StandardRequest(
    BaseRequestConfig.REQUEST_TYPE.GET, clientInfo, environmentConfig.oAuthApiURL + "/pf-ws/authn/flows/" + flowId,
    uniqueRequestTag
) {
    init {
        addHeader("X-XSRF-Header", "test")
    }
}
