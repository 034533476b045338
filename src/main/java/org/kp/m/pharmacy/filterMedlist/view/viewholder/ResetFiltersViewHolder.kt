/*
 * Binds the reset-filters row. The view model is set once when the holder is created. Each bind
 * sets the row's item state and then runs executePendingBindings so the change takes effect at
 * once.
 */
package org.kp.m.pharmacy.filterMedlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ResetFiltersViewBinding
import org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.ResetFiltersItemState

class ResetFiltersViewHolder(
    val binding: ResetFiltersViewBinding, filterMedListViewModel: FilterMedListViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(filterMedListViewModel)
    }

    fun bindViewItems(resetFiltersItemState: ResetFiltersItemState) {
        binding.setItemState(resetFiltersItemState)
        binding.executePendingBindings()
    }
}
