/*
 * Shows the header status row from a HeaderItemState through data binding.
 */
package org.kp.m.pharmacy.refillreminder.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.RefillReminderHeaderBinding
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.HeaderItemState

class StatusViewHolder(
    private val binding: RefillReminderHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemState: HeaderItemState) {
        // This holder has no view model, so the item state is the only thing the layout receives.
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
