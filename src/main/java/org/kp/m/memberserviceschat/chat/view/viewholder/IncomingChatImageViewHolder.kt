package org.kp.m.memberserviceschat.chat.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingChatImageItemState
import org.kp.m.memberserviceschat.databinding.ItemChatIncomingImageAttachmentMessageBinding

class IncomingChatImageViewHolder(
    val binding: ItemChatIncomingImageAttachmentMessageBinding,
    chatViewModel: ChatViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(chatViewModel)
    }

    // With the timestamp shown, the bottom-left corner keeps its current shape.
    fun applyImageCorners(itemState: IncomingChatImageItemState?) {
        // A null state gives radius 0, which makes the touched corners square.
        val cornerRadius = itemState?.imageCornerRadius ?: 0f
        val hasCorner = itemState?.isTimeStampVisible ?: false
        // toBuilder starts from the view's current model, so an unset corner keeps whatever radius
        // it had, including one left by an earlier bind of a recycled holder.
        binding.imageView.shapeAppearanceModel = if (hasCorner) {
            binding.imageView.shapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .build()
        } else {
            binding.imageView.shapeAppearanceModel.toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
                .build()
        }
    }

    fun bind(itemState: IncomingChatImageItemState) {
        binding.setItemState(itemState)
        applyImageCorners(itemState)
        // A null bitmap leaves the image already in the view.
        if (itemState.imageBitmap != null) {
            binding.imageView.setImageBitmap(itemState.imageBitmap)
        }
        // Applies the binding now rather than on the next frame, so the row is measured with the
        // new data.
        binding.executePendingBindings()
    }
}
