package org.kp.m.memberserviceschat.chat.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ChatItemState

class ChatItemDiffCallback : DiffUtil.ItemCallback<ChatItemState>() {
    /**
     * Any two items with the same itemType count as the same item. areContentsTheSame then uses
     * equals to decide whether the row is rebound.
     */
    override fun areItemsTheSame(oldItem: ChatItemState, newItem: ChatItemState): Boolean =
        oldItem.itemType == newItem.itemType

    override fun areContentsTheSame(oldItem: ChatItemState, newItem: ChatItemState): Boolean =
        oldItem == newItem
}
