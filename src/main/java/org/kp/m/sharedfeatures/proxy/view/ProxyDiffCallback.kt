/*
 * Tells the list differ how to compare proxy rows when a new list is submitted.
 */
package org.kp.m.sharedfeatures.proxy.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyViewState

class ProxyDiffCallback : DiffUtil.ItemCallback<ProxyViewState>() {
    override fun areItemsTheSame(oldItem: ProxyViewState, newItem: ProxyViewState): Boolean {
        // Uses data class equality, so a row whose checked flag changes counts as a different
        // item.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ProxyViewState, newItem: ProxyViewState): Boolean {
        // Only the proxy ids are compared here.
        return oldItem.proxy.proxyId == newItem.proxy.proxyId
    }
}
