package org.kp.m.memberserviceschat.chatproxypicker.repository.local

import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy

class ProxyPickerLocalRepositoryImpl(
    private val sessionManager: SessionManager,
    private val entitlementsManager: EntitlementRepository
) : ProxyPickerLocalRepository {

    /**
     * The result is always Success: a session with no active proxy list gives an empty list, never
     * an error.
     */
    override fun fetchProxyList(): DataResult<List<Proxy>> =
        DataResult.Success(getActiveProxies() ?: listOf())

    /**
     * Null when the session has no active proxy list; otherwise only proxies that pass
     * hasChatEntitlement are kept.
     */
    private fun getActiveProxies(): List<Proxy>? {
        return sessionManager.getUserSession().activeProxyList?.filter {
            hasChatEntitlement(it.relationshipId)
        }
    }

    /**
     * In the GGA region a proxy is only offered when the user holds the teen chat entitlement for it;
     * in every other region all active proxies are offered.
     */
    private fun hasChatEntitlement(relId: String) =
        if (sessionManager.getUser().region == "GGA")
            entitlementsManager.hasEntitlementForUser(relId, Entitlement.KP_TEEN_CHAT_WITH_A_DOC)
        else
            true
}
