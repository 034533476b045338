/*
 * Supplies the proxies from the current user session's active proxy list, or an empty list when
 * that list is null.
 */
package org.kp.m.sharedfeatures.proxy.repository.local

import org.kp.m.commons.SessionManager
import org.kp.m.domain.models.proxy.Proxy

class SessionProxyRepository(
  private val sessionManager: SessionManager
) : LocalProxyRepository {

  override fun fetchProxies(): List<Proxy> {
    return sessionManager.getUserSession().activeProxyList
      ?: listOf()
  }
}
