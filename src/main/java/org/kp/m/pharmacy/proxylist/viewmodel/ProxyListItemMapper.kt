/*
 * Maps pharmacy proxies to list row states. The row whose relId equals the current proxy is marked
 * selected, and each row gets an accessibility label built from the matching prefix and the proxy
 * name.
 */
package org.kp.m.pharmacy.proxylist.viewmodel

import org.kp.m.pharmacy.data.model.PharmacyProxy
import org.kp.m.pharmacy.proxylist.viewmodel.itemstate.ProxyListItemState

fun List<PharmacyProxy>.buildProxyListItemState(
    currentProxy: String,
    selectedADALabel: String,
    deSelectedADALabel: String,
): List<ProxyListItemState> = map {
    toItemState(it, currentProxy, selectedADALabel, deSelectedADALabel)
}

private fun toItemState(
    proxy: PharmacyProxy,
    currentProxy: String,
    selectedAda: String,
    deSelectedAda: String,
): ProxyListItemState = ProxyListItemState(
    initialText = proxy.name.first().toString(),
    name = proxy.name,
    relId = proxy.relId,
    isProxySelected = proxy.relId == currentProxy,
    proxySelectionAda = buildAdaLabel(proxy.relId == currentProxy, selectedAda, deSelectedAda, proxy.name)
)

private fun buildAdaLabel(isSelected: Boolean, selectedAda: String, deSelectedAda: String, name: String): String =
    if (isSelected) {
        "$selectedAda $name"
    } else {
        "$deSelectedAda $name"
    }
