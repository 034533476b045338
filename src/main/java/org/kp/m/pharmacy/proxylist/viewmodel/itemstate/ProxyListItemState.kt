/*
 * Row state for one proxy in the list; every instance reports the same subscriber proxy view type.
 */
package org.kp.m.pharmacy.proxylist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.proxylist.view.viewholder.ProxyListViewType

data class ProxyListItemState(
    val initialText: String,
    val name: String,
    val relId: String,
    val isProxySelected: Boolean,
    val proxySelectionAda: String
) : ViewTypeItem {
    override val viewType: ProxyListViewType
        get() = ProxyListViewType.SUBSCRIBER_PROXY_ITEM
}
