/*
 * Holds a separator row, which takes only an item state and no view model.
 */
package org.kp.m.settings.view.viewholder

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import org.kp.m.settings.databinding.SmartNotificationsSeparatorBinding
import org.kp.m.settings.viewmodel.itemstate.PreferenceSeparatorItemState

class SeparatorViewHolder(private val binding: SmartNotificationsSeparatorBinding) : ViewHolder(binding.root) {
    fun bind(itemState: PreferenceSeparatorItemState) {
        binding.setItemState(itemState)
        // Applies the state right away, before RecyclerView measures the row.
        binding.executePendingBindings()
    }
}
