/*
 * Defines the GET request for the care companion content. It targets the given URL, passes the
 * session's empty token, parses the reply into CareCompanionAEMResponse through a Gson type token,
 * and adds the active-active token once constructed.
 */
package org.kp.m.carecompanion.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.carecompanion.repository.remote.responsemodel.CareCompanionAEMResponse
import org.kp.m.commons.SessionManager
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addActiveActiveToken

internal class CareCompanionAemRequest(url: String, sessionManager: SessionManager) :
    TypedRemoteRequest<CareCompanionAEMResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        url,
        sessionManager.emptyToken,
        object : TypeToken<CareCompanionAEMResponse?>() {}.type
    ) {
    init {
        addActiveActiveToken(KpNetworkConfig2.getInstance())
    }
}
