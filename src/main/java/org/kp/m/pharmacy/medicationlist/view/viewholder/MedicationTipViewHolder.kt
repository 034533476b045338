/*
 * Binds a teen item row. The view model is set on the binding once in init because it is fixed for
 * the holder's life, while each bind swaps only the TeenItemState and flushes pending bindings.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemTeenBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.TeenItemState

class MedicationTipViewHolder(val binding: ItemTeenBinding, viewModel: MedicationListViewModel) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(viewModel)
    }
    fun bind(itemState: TeenItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
