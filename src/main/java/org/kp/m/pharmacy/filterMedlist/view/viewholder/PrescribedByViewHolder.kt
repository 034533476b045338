/*
 * Binds one prescribed-by filter row. The shared view model is set once at construction because it
 * is the same for every row. bindViewItems swaps in each row's item state and applies the bindings
 * immediately.
 */
package org.kp.m.pharmacy.filterMedlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.PrescribedByFilterBinding
import org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.PrescribedByFilterItemState

class PrescribedByViewHolder(
    val binding: PrescribedByFilterBinding, filterMedListViewModel: FilterMedListViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(filterMedListViewModel)
    }

    fun bindViewItems(prescribedByItemState: PrescribedByFilterItemState) {
        binding.setItemState(prescribedByItemState)
        binding.executePendingBindings()
    }
}
