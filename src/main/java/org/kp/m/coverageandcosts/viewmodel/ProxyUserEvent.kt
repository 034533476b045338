/*
 * Event hierarchy with a single case, which hands a chosen Proxy to the observer.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class ProxyUserEvent : ViewModelMarker {
    data class GetSelectedProxyUser(val proxy: Proxy) : ProxyUserEvent()
}
