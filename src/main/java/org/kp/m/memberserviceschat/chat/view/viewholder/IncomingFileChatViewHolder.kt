/*
 * Binds an incoming file-attachment row, whose file-name style and bubble background show whether
 * the file's bytes have arrived. bind sets the item state, then restyles the row from that state.
 * It then flushes the bindings so the row is drawn correctly at once.
 */
package org.kp.m.memberserviceschat.chat.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.memberserviceschat.R
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingFileChatItemState
import org.kp.m.memberserviceschat.databinding.ChatFileAttachmentMessageBinding

class IncomingFileChatViewHolder(
    val binding: ChatFileAttachmentMessageBinding,
    chatViewModel: ChatViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.viewModel = chatViewModel
    }

    /**
     * A non-null fileByteArray counts as loaded and gets white text on the file background; null
     * gets inky text on a loading background. Both branches set both the text style and the
     * background, so a recycled holder keeps no style from its previous item.
     */
    fun applyFileStyle(itemState: IncomingFileChatItemState) {
        if (itemState.fileByteArray != null) {
            binding.fileName.setTextAppearance(R.style.body_book_white)
            setFileBackground(itemState)
        } else {
            binding.fileName.setTextAppearance(org.kp.m.commons.R.style.body_book_inky)
            setLoadingBackground(itemState)
        }
    }

    fun setFileBackground(itemState: IncomingFileChatItemState) {
        // Both this method and setLoadingBackground pick one of two drawables from
        // isTimeStampVisible, giving the timestamp-visible bubble its own shape.
        val backgroundId = if (itemState.isTimeStampVisible)
            R.drawable.background_chat_intent_question
        else R.drawable.background_blue_chat_incoming_file

        binding.attachmentView.setBackgroundResource(backgroundId)
    }

    fun setLoadingBackground(itemState: IncomingFileChatItemState) {
        val backgroundId = if (itemState.isTimeStampVisible)
            R.drawable.background_chat_corner_incoming_loading_file
        else R.drawable.background_chat_normal_incoming_loading_file

        binding.attachmentView.setBackgroundResource(backgroundId)
    }

    fun bind(itemState: IncomingFileChatItemState) {
        binding.itemState = itemState
        applyFileStyle(itemState)
        binding.executePendingBindings()
    }
}
