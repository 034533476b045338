/*
 * Holds a pretext row, which takes only an item state and no view model.
 */
package org.kp.m.settings.view.viewholder

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import org.kp.m.settings.databinding.ItemSmartNotificationsPreTextBinding
import org.kp.m.settings.viewmodel.itemstate.PreferencePretextItemState

class PretextViewHolder(private val binding: ItemSmartNotificationsPreTextBinding) : ViewHolder(binding.root) {
    fun bind(itemState: PreferencePretextItemState) {
        binding.setItemState(itemState)
        // Applies the state right away, so the recycled row is measured with the new text.
        binding.executePendingBindings()
    }
}
