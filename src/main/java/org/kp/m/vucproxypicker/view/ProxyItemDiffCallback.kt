/*
 * Tells the list differ how to compare proxy rows: rows count as the same item when the whole
 * states are equal, and their contents match when the proxy ids are equal.
 */
package org.kp.m.vucproxypicker.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.vucproxypicker.viewmodel.ProxyItemState

class ProxyItemDiffCallback : DiffUtil.ItemCallback<ProxyItemState>() {
    override fun areItemsTheSame(oldItem: ProxyItemState, newItem: ProxyItemState): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ProxyItemState, newItem: ProxyItemState): Boolean {
        return oldItem.proxy.proxyId == newItem.proxy.proxyId
    }
}
