/*
 * Binds an incoming text-file attachment row and styles it by load state. bind sets the item
 * state, and applyTextStyle picks the status text style and the bubble background.
 * executePendingBindings then applies everything before the row is drawn.
 */
package org.kp.m.memberserviceschat.chat.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.memberserviceschat.R
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingTextFileChatItemState
import org.kp.m.memberserviceschat.databinding.ItemChatIncomingTextFileAttachmentBinding

class IncomingTextFileChatViewHolder(
    val binding: ItemChatIncomingTextFileAttachmentBinding,
    chatViewModel: ChatViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.viewModel = chatViewModel
    }

    fun setFileBackground(itemState: IncomingTextFileChatItemState) {
        // As in the file row, the drawable follows isTimeStampVisible, and the timestamp-visible
        // case gets its own background.
        val backgroundId = if (itemState.isTimeStampVisible)
            R.drawable.background_chat_intent_question
        else R.drawable.background_blue_chat_incoming_file

        binding.messageBackground.setBackgroundResource(backgroundId)
    }

    fun setLoadingBackground(itemState: IncomingTextFileChatItemState) {
        val backgroundId = if (itemState.isTimeStampVisible)
            R.drawable.background_chat_corner_incoming_loading_file
        else R.drawable.background_chat_normal_incoming_loading_file

        binding.messageBackground.setBackgroundResource(backgroundId)
    }

    /**
     * A non-null textFileString marks the text as loaded and gets white status text on the file
     * background; null gets inky text on the loading background. Each branch sets both values, so
     * nothing carries over between recycled items.
     */
    fun applyTextStyle(itemState: IncomingTextFileChatItemState) {
        if (itemState.textFileString != null) {
            binding.statusTextView.setTextAppearance(R.style.body_book_white)
            setFileBackground(itemState)
        } else {
            binding.statusTextView.setTextAppearance(org.kp.m.commons.R.style.body_book_inky)
            setLoadingBackground(itemState)
        }
    }

    fun bind(itemState: IncomingTextFileChatItemState) {
        binding.itemState = itemState
        applyTextStyle(itemState)
        binding.executePendingBindings()
    }
}
