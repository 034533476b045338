/*
 * Actions the proxy list sends to its view; a proxy selection carries that proxy's relId.
 */
package org.kp.m.pharmacy.proxylist.viewmodel

sealed class ProxyListAction {
    data class ProxySelected(val proxyRelId: String) : ProxyListAction()
}
