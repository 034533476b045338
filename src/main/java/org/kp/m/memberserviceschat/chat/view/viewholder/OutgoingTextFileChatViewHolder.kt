/*
 * Binds an outgoing text-file attachment row. The view model is attached once per holder in init,
 * while bind replaces the item state on every reuse and flushes it at once.
 */
package org.kp.m.memberserviceschat.chat.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingTextFileChatItemState
import org.kp.m.memberserviceschat.databinding.ItemChatOutgoingTextFileAttachmentBinding

class OutgoingTextFileChatViewHolder(
    val binding: ItemChatOutgoingTextFileAttachmentBinding,
    chatViewModel: ChatViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(chatViewModel)
    }

    fun bind(itemState: OutgoingTextFileChatItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
