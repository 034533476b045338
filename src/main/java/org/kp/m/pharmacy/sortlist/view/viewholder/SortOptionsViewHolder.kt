/*
 * Binds one sort option row, wiring it to the screen's view model for taps and to its item state
 * for its text and checked state.
 */
package org.kp.m.pharmacy.sortlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.SortOptionsViewBinding
import org.kp.m.pharmacy.medicationlist.view.removeDefaultViewNameAndState
import org.kp.m.pharmacy.sortlist.viewmodel.SortListViewModel
import org.kp.m.pharmacy.sortlist.viewmodel.itemstate.SortOptionsItemState

class SortOptionsViewHolder(val binding: SortOptionsViewBinding, sortListViewModel: SortListViewModel) :
    RecyclerView.ViewHolder(binding.getRoot()) { // the row; the binding's field root is its divider
    init {
        // Set once per holder, since every row shares the same view model; only the item state
        // changes on each bind.
        binding.setViewModel(sortListViewModel)
    }

    fun bindViewItems(sortOptionsItemState: SortOptionsItemState) {
        binding.setItemState(sortOptionsItemState)
        binding.radioButton.removeDefaultViewNameAndState()
        binding.executePendingBindings()
    }
}
