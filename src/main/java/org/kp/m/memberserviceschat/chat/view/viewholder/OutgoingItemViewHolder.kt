/*
 * Binds an outgoing text message row, applying its state at once so a recycled row does not
 * briefly show the previous message.
 */
package org.kp.m.memberserviceschat.chat.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingItemState
import org.kp.m.memberserviceschat.databinding.ItemChatOutgoingMessageBinding

class OutgoingItemViewHolder(val binding: ItemChatOutgoingMessageBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemState: OutgoingItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
