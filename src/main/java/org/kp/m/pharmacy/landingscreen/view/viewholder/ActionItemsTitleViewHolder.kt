/*
 * Holds the action items title row. It has no view model and only binds an
 * ActionItemsTitleItemState, applying it at once so a recycled row is updated before layout.
 */
package org.kp.m.pharmacy.landingscreen.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemActionTitleRowBinding
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.ActionItemsTitleItemState

class ActionItemsTitleViewHolder(private val binding: ItemActionTitleRowBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(titleItemState: ActionItemsTitleItemState) {
        binding.setItemState(titleItemState)
        binding.executePendingBindings()
    }
}
