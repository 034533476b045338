package org.kp.m.memberserviceschat.chat.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingChatImageItemState
import org.kp.m.memberserviceschat.databinding.OutgoingImageAttachmentBinding

class OutgoingChatImageViewHolder(val binding: OutgoingImageAttachmentBinding, chatViewModel: ChatViewModel) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(chatViewModel)
    }

    // Shape from the layout, used as the starting point of every bind.
    private val baseShapeAppearanceModel = binding.imageView.shapeAppearanceModel

    // With the timestamp shown, the bottom-right corner keeps its layout shape.
    fun applyImageCorners(itemState: OutgoingChatImageItemState?) {
        val cornerRadius = itemState?.imageCornerRadius ?: 0f
        // A null state gives radius 0 and is treated as having no timestamp.
        val hasCorner = itemState?.isTimeStampVisible ?: false
        // toBuilder starts from the layout's model, so an unset corner keeps its layout radius,
        // even on a recycled holder.
        binding.imageView.shapeAppearanceModel = if (hasCorner) {
            baseShapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                .setBottomLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                .build()
        } else {
            baseShapeAppearanceModel.toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
                .build()
        }
    }

    fun bind(itemState: OutgoingChatImageItemState) {
        binding.setItemState(itemState)
        applyImageCorners(itemState)
        // A null bitmap clears the image already in the view.
        binding.imageView.setImageBitmap(itemState.imageBitmap)
        // Applies the binding now so the row is measured with the new data.
        binding.executePendingBindings()
    }
}
