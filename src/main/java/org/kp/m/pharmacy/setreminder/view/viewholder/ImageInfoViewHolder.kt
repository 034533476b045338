/*
 * Binds an image-and-info row by setting its item state and running pending bindings at once, so
 * the row shows the new state before drawing.
 */
package org.kp.m.pharmacy.setreminder.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ImageInfoReminderViewBinding
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ImageInfoReminderItemState

class ImageInfoViewHolder(private val binding: ImageInfoReminderViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(itemType: ImageInfoReminderItemState) {
        binding.setItemState(itemType)
        binding.executePendingBindings()
    }
}
