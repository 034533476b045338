/*
 * Shows a prescription row. The layout gets the shared view model once, and a new
 * PrescriptionItemState each time the row is bound.
 */
package org.kp.m.pharmacy.refillreminder.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.PrescriptionBinding
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.PrescriptionItemState

class PrescriptionViewHolder(
    private val binding: PrescriptionBinding,
    private val refillReminderViewModel: RefillReminderViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // This is set once, because recycled holders keep the same view model while only the item
        // state changes.
        binding.setViewModel(refillReminderViewModel)
    }

    fun bind(itemState: PrescriptionItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
