/*
 * Binds a header row by setting its HeaderItemState on the binding and running pending bindings at
 * once, so the row shows the new state before layout.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.FindByRxHeaderBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.HeaderItemState

class MedicationDetailViewHolder(val binding: FindByRxHeaderBinding) : RecyclerView.ViewHolder(binding.root)
{
    fun bind(itemState: HeaderItemState){
        binding.setItemState(itemState)
        binding.executePendingBindings()

    }
}
