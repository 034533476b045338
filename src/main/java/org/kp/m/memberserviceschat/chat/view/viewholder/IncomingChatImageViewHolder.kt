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

    // Shape from the layout, used as the starting point of every bind.
    private val baseShapeAppearanceModel = binding.imageView.shapeAppearanceModel

    // With the timestamp shown, the bottom-left corner keeps its layout shape.
    fun applyImageCorners(itemState: IncomingChatImageItemState?) {
        // A null state gives radius 0, which makes the touched corners square.
        val cornerRadius = itemState?.imageCornerRadius ?: 0f
        val hasCorner = itemState?.isTimeStampVisible ?: false
        // toBuilder starts from the layout's model, so an unset corner keeps its layout radius,
        // even on a recycled holder.
        binding.imageView.shapeAppearanceModel = if (hasCorner) {
            baseShapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .build()
        } else {
            baseShapeAppearanceModel.toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
                .build()
        }
    }

    fun bind(itemState: IncomingChatImageItemState) {
        binding.setItemState(itemState)
        applyImageCorners(itemState)
        // A null bitmap clears the image already in the view.
        binding.imageView.setImageBitmap(itemState.imageBitmap)
        // Applies the binding now rather than on the next frame, so the row is measured with the
        // new data.
        binding.executePendingBindings()
    }
}
