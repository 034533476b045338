/*
 * Binds an outgoing file-attachment row. The view model is set once when the holder is created,
 * while each bind swaps only the item state and applies it immediately.
 */
package org.kp.m.memberserviceschat.chat.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingFileChatItemState
import org.kp.m.memberserviceschat.databinding.OutgoingFileAttachmentBinding

class OutgoingFileChatViewHolder(
    val binding: OutgoingFileAttachmentBinding,
    chatViewModel: ChatViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(chatViewModel)
    }

    fun bind(itemState: OutgoingFileChatItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
