/*
 * Supplies the pharmacy proxy list from the user session. It takes the session's sorted proxies,
 * drops null entries, gives each a default relation, and maps each one to a PharmacyProxy in the
 * same order. The screen text for the list comes from ContentValuesUtil.
 */
package org.kp.m.pharmacy.proxylist.usecase

import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.commons.SessionManager
import org.kp.m.pharmacy.data.model.PharmacyProxy
import org.kp.m.pharmacy.data.model.aem.ProxyListContent
import org.kp.m.pharmacy.utils.ContentValuesUtil

class PharmacyProxyListUseCaseImpl(
    private val kpSessionManager: SessionManager,
) : ProxyListUseCase {
    override fun fetchProxies(): List<PharmacyProxy> {
        return  getActiveProxyList()
    }

    private fun getActiveProxyList(): List<PharmacyProxy> {
        return kpSessionManager.getUserSession().getSortedProxyList()
            .filterNotNull()
            .map {
                // This writes the defaulted relation back onto the session's proxy object itself,
                // and it must run before getRelation is read for the new PharmacyProxy.
                it.setRelation(it.getRelation().nonNullValueOrDefault())
                PharmacyProxy(
                    it.isSelf,
                    it.name,
                    it.relationshipId,
                    it.getProxyId(),
                    it.getRelation(),
                )
            }
    }

    override fun getProxyListContent(): ProxyListContent {
       return ContentValuesUtil.getProxyListContent()
    }
}
