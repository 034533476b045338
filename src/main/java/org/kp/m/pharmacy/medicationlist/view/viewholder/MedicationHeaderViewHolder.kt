/*
 * Binds a no-result row from a MedicationDescriptionItemState; each bind replaces the state and
 * flushes pending bindings so the text is current before the row is laid out.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.NoResultFoundBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationDescriptionItemState

class MedicationHeaderViewHolder(val binding: NoResultFoundBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemState: MedicationDescriptionItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
