/*
 * Binds the no-prescriptions row by passing its NoPrescriptionsItemState to data binding; the
 * binding stays private to the holder, and each bind swaps the state and flushes pending bindings.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemNoPrescriptionsBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.NoPrescriptionsItemState

class MedicationGroupViewHolder(private val binding: ItemNoPrescriptionsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemState: NoPrescriptionsItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
