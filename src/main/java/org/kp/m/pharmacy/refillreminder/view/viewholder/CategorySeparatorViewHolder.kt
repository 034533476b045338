/*
 * Shows a category separator row by pushing its item state into the data-binding layout.
 */
package org.kp.m.pharmacy.refillreminder.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.RefillReminderCategorySeparatorBinding
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.CategorySeparatorItemState

class CategorySeparatorViewHolder(
    private val binding: RefillReminderCategorySeparatorBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemState: CategorySeparatorItemState) {
        binding.setItemState(itemState)
        // Runs the pending binding at once, so the recycled view shows this row's data before
        // RecyclerView measures and draws it.
        binding.executePendingBindings()
    }
}
