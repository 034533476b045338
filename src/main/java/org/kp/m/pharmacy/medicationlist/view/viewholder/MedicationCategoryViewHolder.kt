/*
 * Binds a medication category entry: the view model is set on the binding once, when the holder is
 * created, and each bind replaces the item state and flushes pending bindings.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.FindByRxItemBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationListEntryItemState

class MedicationCategoryViewHolder(val binding: FindByRxItemBinding, viewModel: MedicationListViewModel) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(viewModel)
    }

    fun bind(itemState: MedicationListEntryItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
