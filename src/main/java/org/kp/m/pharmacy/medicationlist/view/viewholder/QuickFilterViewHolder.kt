/*
 * Binds the quick filter row: the view model is set on the binding once in init, and each bind
 * sets the QuickFilterItemState and executes pending bindings so the filter shows the new state at
 * once.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.QuickFilterBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.QuickFilterItemState

class QuickFilterViewHolder(private val binding: QuickFilterBinding, private val medicationListViewModel:MedicationListViewModel): RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(medicationListViewModel)
    }
    fun bind(quickFilterItemState: QuickFilterItemState) {
        binding.setItemState(quickFilterItemState)
        binding.executePendingBindings()
    }
}
