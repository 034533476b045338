/*
 * Binds the proxy switcher row: the view model is set on the binding once at creation, and the
 * item state is set on each bind.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.MedicationListProxySwitcherRowBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.ProxySwitcherItemState

class ProxySwitcherViewHolder(
    private val binding: MedicationListProxySwitcherRowBinding,
    viewModel: MedicationListViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(viewModel)
    }

    fun bind(proxySwitcherItemState: ProxySwitcherItemState) {
        binding.setItemState(proxySwitcherItemState)
        // Focus moves to the switcher on every bind, before pending bindings run.
        binding.switcher.root.requestFocus()
        binding.executePendingBindings()
    }
}
