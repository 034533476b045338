/*
 * Holds one region row, giving its layout the region's item state and the shared view model.
 */
package org.kp.m.settings.areaofcare.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel
import org.kp.m.settings.areaofcare.viewmodel.itemstate.RegionItemState
import org.kp.m.settings.databinding.ItemAreaOfCareRegionBinding

internal class RegionItemViewHolder(val binding: ItemAreaOfCareRegionBinding, val viewModel: AreaOfCareViewModel) :
    BindingViewHolder<RegionItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(regionItemState: RegionItemState) {
        binding.setItemState(regionItemState)
        // Runs pending bindings now so the row shows its new region before the next frame, even
        // after being reused.
        binding.executePendingBindings()
    }
}
