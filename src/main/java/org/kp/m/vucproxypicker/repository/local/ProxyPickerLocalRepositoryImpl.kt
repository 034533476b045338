/*
 * Reads the active proxy list from the user session and returns it as a success, using an empty
 * list when the session has none.
 */
package org.kp.m.vucproxypicker.repository.local

import org.kp.m.commons.SessionManager
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mobile.core.DataResult

class ProxyPickerLocalRepositoryImpl(val sessionManager: SessionManager) :
    VucProxyPickerLocalRepository {

    override fun fetchProxies(): DataResult<List<Proxy>> {
        return DataResult.Success(sessionManager.userSession.activeProxyList ?: emptyList())
    }

}
