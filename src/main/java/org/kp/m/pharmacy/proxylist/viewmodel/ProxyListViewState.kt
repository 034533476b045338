/*
 * Immutable screen state: the rendered rows, the raw list content, and the labels taken from that
 * content.
 */
package org.kp.m.pharmacy.proxylist.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.aem.ProxyListContent

data class ProxyListViewState(
    val proxyListUI: List<ViewTypeItem> = emptyList(),
    val proxyListAEMContent: ProxyListContent? = null,
    val screenName: String? = null,
    val closeADA: String? = null
)
