/*
 * Binds an incoming text message row, applying the state at once so a recycled row does not
 * briefly show the previous message.
 */
package org.kp.m.memberserviceschat.chat.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingItemState
import org.kp.m.memberserviceschat.databinding.ItemChatIncomingMessageBinding

class IncomingItemViewHolder(val binding: ItemChatIncomingMessageBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemState: IncomingItemState) {
        binding.itemState = itemState
        binding.executePendingBindings()
    }
}
