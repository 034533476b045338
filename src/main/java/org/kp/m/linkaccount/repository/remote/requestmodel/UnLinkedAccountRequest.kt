/*
 * Builds a GET request to the unlink-account URL and parses its JSON reply into
 * UnLinkedAOCResponse through a Gson type token. The constructor passes the URL and the session
 * manager's token to the base class. The init block then adds identity, correlation, region and
 * environment headers read from the session manager, plus a flag header taken from isKpWaAoc.
 */
package org.kp.m.linkaccount.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.linkaccount.repository.remote.responsemodel.UnLinkedAOCResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig

class UnLinkedAccountRequest(kpEnvConfig: EnvironmentUrls, kpSessionManager: SessionManager, isKpWaAoc: Boolean) :
    TypedRemoteRequest<UnLinkedAOCResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET, kpEnvConfig.unlinkAccountUrl, kpSessionManager.emptyToken,
        object : TypeToken<UnLinkedAOCResponse>() {}.type, true
    ) {
    init {
        addHeader(
            "X-guid", kpSessionManager.guId
        )
        addHeader("X-delegate", DELEGATE_HEADER_VALUE)
        addHeader("X-Correlationid", kpSessionManager.correlationID)
        addEnvHeader(kpEnvConfig)
        addHeader("X-idType", "GUID")
        // The same user region fills both X-region and X-mrnregion.
        addHeader("X-region", kpSessionManager.getUser().region)
        addHeader("X-mrnregion", kpSessionManager.getUser().region)
        addHeader("X-userId", kpSessionManager.getGuId())
        // String templating sends the Boolean as the literal text "true" or "false".
        addHeader("x-KPWAAOC", "$isKpWaAoc")
    }

    companion object {
        private const val DELEGATE_HEADER_VALUE = "true"
    }
}
