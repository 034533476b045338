/*
 * Binds a not-entitled row: each bind sets the NotEntitledItemState on the binding and runs
 * pending bindings immediately.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.NotEntitledItemBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.NotEntitledItemState

class MedicationFooterViewHolder(val binding: NotEntitledItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemState: NotEntitledItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
