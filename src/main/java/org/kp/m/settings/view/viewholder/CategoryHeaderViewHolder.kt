/*
 * Holds a category header row, giving its binding the view model once and a new item state on each
 * bind.
 */
package org.kp.m.settings.view.viewholder

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import org.kp.m.settings.databinding.ItemSmartNotificationsPreferenceHeaderBinding
import org.kp.m.settings.viewmodel.SettingsViewModel
import org.kp.m.settings.viewmodel.itemstate.PreferenceCategoryHeaderItemState

class CategoryHeaderViewHolder(private val binding: ItemSmartNotificationsPreferenceHeaderBinding, viewModel: SettingsViewModel) : ViewHolder(binding.root) {

    init {
        // Set once at creation, because the same view model serves every item this recycled holder
        // shows.
        binding.setViewModel(viewModel)
    }

    fun bind(itemState: PreferenceCategoryHeaderItemState) {
        binding.setItemState(itemState)
        // Applies the new state right away, so a recycled row does not briefly show the previous
        // item.
        binding.executePendingBindings()
    }
}
