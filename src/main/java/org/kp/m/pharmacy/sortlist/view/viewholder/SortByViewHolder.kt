/*
 * Binds the sort screen's header row to its item state.
 */
package org.kp.m.pharmacy.sortlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.SortByViewBinding
import org.kp.m.pharmacy.sortlist.viewmodel.itemstate.SortByItemState

class SortByViewHolder(val binding: SortByViewBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindViewItems(sortByItemState: SortByItemState) {
        binding.setItemState(sortByItemState)
        // Applies the new state at once, so a recycled row is not drawn with the previous item's
        // label.
        binding.executePendingBindings()
    }
}
