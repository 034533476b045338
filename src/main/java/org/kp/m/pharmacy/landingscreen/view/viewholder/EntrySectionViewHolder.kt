/*
 * Holds entry section rows, which ENTRY_SECTION creates. The binding keeps the view model that
 * init sets, and each bind replaces the EntrySectionItemState and applies it at once.
 */
package org.kp.m.pharmacy.landingscreen.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.LandingPharmacyEntryRowBinding
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.EntrySectionItemState

class EntrySectionViewHolder(
    private val binding: LandingPharmacyEntryRowBinding,
    landingScreenViewModel: LandingScreenViewModel
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setViewModel(landingScreenViewModel)
    }

    fun bind(baseActionItemState: EntrySectionItemState) {
        binding.setItemState(baseActionItemState)
        binding.executePendingBindings()
    }
}
