/*
 * Holds a section header row, which takes only an item state and no view model.
 */
package org.kp.m.settings.view.viewholder

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import org.kp.m.settings.databinding.ItemSmartNotificationsSectionHeaderBinding
import org.kp.m.settings.viewmodel.itemstate.PreferenceSectionHeaderItemState

class SectionHeaderViewHolder(private val binding: ItemSmartNotificationsSectionHeaderBinding) : ViewHolder(binding.root) {
    fun bind(itemState: PreferenceSectionHeaderItemState) {
        binding.setItemState(itemState)
        // Applies the state right away, so a recycled header does not briefly show the old title.
        binding.executePendingBindings()
    }
}
