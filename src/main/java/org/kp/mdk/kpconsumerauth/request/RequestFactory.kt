/*
 * Maps an interrupt action to its request. The clear action builds a PUT and the fetch action a
 * GET, both to the same interrupt URL. Any other setup is done afterwards through
 * OAuthInterruptRequest.setHeaders.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

class RequestFactory {
    enum class RequestAction {
        CLEAROAUTHINTERRUPT, OAUTHINTERRUPT
    }

    /**
     * The when covers both enum values with no else, so adding an action makes this fail to
     * compile until it is mapped.
     */
    fun getRequest(requestAction: RequestAction, clientInfo: ClientInfo, environmentConfig: EnvironmentConfig, uniqueRequestTag: String? = null): StandardRequest {
        return when (requestAction) {
            RequestAction.CLEAROAUTHINTERRUPT -> OAuthInterruptRequest(clientInfo, environmentConfig, REQUEST_TYPE.PUT, uniqueRequestTag)
            RequestAction.OAUTHINTERRUPT -> OAuthInterruptRequest(clientInfo, environmentConfig, REQUEST_TYPE.GET, uniqueRequestTag)

        }
    }
}
