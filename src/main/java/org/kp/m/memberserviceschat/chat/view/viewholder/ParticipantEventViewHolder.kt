/*
 * Binds a participant event row to its state and applies the binding immediately, so a recycled
 * row shows the new event on its first frame.
 */
package org.kp.m.memberserviceschat.chat.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ParticipantEventItemState
import org.kp.m.memberserviceschat.databinding.ChatAgentJoinedMessageBinding

class ParticipantEventViewHolder(val binding: ChatAgentJoinedMessageBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemState: ParticipantEventItemState) {
        binding.itemState = itemState
        binding.executePendingBindings()
    }
}
