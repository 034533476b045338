/*
 * Describes a GET request to a URL the caller supplies, with the JSON reply parsed into
 * AccountAndSecurityAEMData and the session's emptyToken passed as its token argument.
 */
package org.kp.m.settings.mfa.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addActiveActiveToken
import org.kp.m.settings.mfa.repository.remote.responsemodel.AccountAndSecurityAEMData
import org.kp.kpnetworking.request.BaseRequestConfig

internal class MfaAemRequest(url: String, kpSessionManager: SessionManager) : TypedRemoteRequest<AccountAndSecurityAEMData>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    url,
    kpSessionManager.emptyToken,
    object : TypeToken<AccountAndSecurityAEMData>() {}.type
) {

    init {
        // Runs once per instance, after the superclass constructor, so addActiveActiveToken gets a
        // request that is already set up with the KpNetworkConfig2 singleton.
        this.addActiveActiveToken(KpNetworkConfig2.getInstance())
    }
}
