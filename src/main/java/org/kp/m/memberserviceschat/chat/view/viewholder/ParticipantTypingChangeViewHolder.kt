/*
 * Binds a typing-change row by setting its item state only. With no executePendingBindings call,
 * data binding applies the new state on its next scheduled pass rather than inside bind.
 */
package org.kp.m.memberserviceschat.chat.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ParticipantTypingChangeItemState
import org.kp.m.memberserviceschat.databinding.ParticipantTypeChangeEventBinding

class ParticipantTypingChangeViewHolder(
    val binding: ParticipantTypeChangeEventBinding,
    chatViewModel: ChatViewModel
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemState: ParticipantTypingChangeItemState) {
        binding.itemState = itemState
    }
}
