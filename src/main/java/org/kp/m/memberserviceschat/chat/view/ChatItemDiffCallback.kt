package org.kp.m.memberserviceschat.chat.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ChatItemState

class ChatItemDiffCallback : DiffUtil.ItemCallback<ChatItemState>() {
    /**
     * Two items count as the same item only when they have the same itemType and sortOrder (the
     * message index). areContentsTheSame then uses equals to decide whether the row is rebound.
     */
    override fun areItemsTheSame(oldItem: ChatItemState, newItem: ChatItemState): Boolean =
        oldItem.itemType == newItem.itemType && oldItem.sortOrder == newItem.sortOrder

    override fun areContentsTheSame(oldItem: ChatItemState, newItem: ChatItemState): Boolean =
        oldItem == newItem
}
