/*
 * Supplies DiffUtil with the two comparisons it uses on proxy picker rows, so a list adapter can
 * work out which rows changed when the view model publishes a new list.
 */
package org.kp.m.memberserviceschat.chatproxypicker.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyViewState

class ChatProxyDiffCallback : DiffUtil.ItemCallback<ChatProxyViewState>() {
    override fun areContentsTheSame(oldItem: ChatProxyViewState, newItem: ChatProxyViewState): Boolean {
        return oldItem.proxy.proxyId == newItem.proxy.proxyId
    }

    override fun areItemsTheSame(oldItem: ChatProxyViewState, newItem: ChatProxyViewState): Boolean {
        return oldItem == newItem
    }
}
