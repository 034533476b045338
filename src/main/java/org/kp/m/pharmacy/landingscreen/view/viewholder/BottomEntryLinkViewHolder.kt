/*
 * Holds the bottom entry link row, which BOTTOM_ENTRY creates. The view model goes on the binding
 * once, at creation, so bind only needs to swap in the BottomEntryItemState and apply it at once.
 */
package org.kp.m.pharmacy.landingscreen.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemLandingScreenBottomEntryRowBinding
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BottomEntryItemState

class BottomEntryLinkViewHolder(
    private val binding: ItemLandingScreenBottomEntryRowBinding,
    private val landingScreenViewModel: LandingScreenViewModel
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setViewModel(landingScreenViewModel)
    }
    fun bind(baseBottomEntryLinkItemState: BottomEntryItemState) {
        binding.setItemState(baseBottomEntryLinkItemState)
        binding.executePendingBindings()
    }
}
