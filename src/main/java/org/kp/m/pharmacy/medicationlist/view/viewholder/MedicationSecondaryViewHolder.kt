/*
 * Binds the auto-refill status banner row: each bind sets the AutoRefillStatusBannerItemState on
 * the binding and executes pending bindings at once, and the holder keeps no state of its own
 * beyond the binding.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.MedlistAutoRefillStatusBannerBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.AutoRefillStatusBannerItemState

class MedicationSecondaryViewHolder(val binding: MedlistAutoRefillStatusBannerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemState: AutoRefillStatusBannerItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
