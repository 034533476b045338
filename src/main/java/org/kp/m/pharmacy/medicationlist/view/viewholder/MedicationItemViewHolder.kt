/*
 * Binds an AFC error banner row: each bind sets the AfcErrorItemState on the binding and executes
 * pending bindings right away, with no listeners or view model involved.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.MedListAfcErrorBannerBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.AfcErrorItemState

class MedicationItemViewHolder(val binding: MedListAfcErrorBannerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemState: AfcErrorItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
