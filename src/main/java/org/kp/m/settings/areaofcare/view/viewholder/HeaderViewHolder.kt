/*
 * Holds a region heading row and binds its item state and the shared view model into the generated
 * layout binding.
 */
package org.kp.m.settings.areaofcare.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel
import org.kp.m.settings.areaofcare.viewmodel.itemstate.HeadingItemState
import org.kp.m.settings.databinding.ItemAreaOfCareHeadingBinding

internal class HeaderViewHolder(val binding: ItemAreaOfCareHeadingBinding, val viewModel: AreaOfCareViewModel) :
    BindingViewHolder<HeadingItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(headerItemState: HeadingItemState) {
        // Only the item state changes between binds, because the view model was set in init.
        binding.setItemState(headerItemState)
        binding.executePendingBindings()
    }
}
