/*
 * Binds one fill-status filter row. The view model is attached once, when the holder is created.
 * Each bind sets the row's item state, runs removeDefaultViewNameAndState on both radio buttons,
 * and then flushes the bindings.
 */
package org.kp.m.pharmacy.filterMedlist.view.viewholder

import org.kp.m.pharmacy.medicationlist.view.removeDefaultViewNameAndState
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemStateFillStatusViewBinding
import org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.FillStatusItemState
class FillStatusViewHolder(
    val binding: ItemStateFillStatusViewBinding, filterMedListViewModel: FilterMedListViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(filterMedListViewModel)
    }

    fun bindViewItems(fillStatusItemState: FillStatusItemState) {
        binding.setItemState(fillStatusItemState)
        binding.firstRadio.removeDefaultViewNameAndState()
        binding.secondRadio.removeDefaultViewNameAndState()
        // Flushing now, not on the next frame, applies the new item state at once when a recycled
        // holder is rebound.
        binding.executePendingBindings()
    }
}
