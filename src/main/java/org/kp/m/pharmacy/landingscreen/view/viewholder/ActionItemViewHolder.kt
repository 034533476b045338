/*
 * Holds an action item row. The view model is set on the binding once, at creation, and each bind
 * swaps in a LandingScreenCountItemState.
 */
package org.kp.m.pharmacy.landingscreen.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.LandingScreenActionRowBinding
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.LandingScreenCountItemState

class ActionItemViewHolder(
    private val binding: LandingScreenActionRowBinding,
    landingScreenViewModel: LandingScreenViewModel
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setViewModel(landingScreenViewModel)
    }

    fun bind(baseActionItemState: LandingScreenCountItemState) {
        binding.setItemState(baseActionItemState)
        // This applies the bindings now rather than on the next frame, so a recycled row never
        // shows the previous item's values.
        binding.executePendingBindings()
    }
}
