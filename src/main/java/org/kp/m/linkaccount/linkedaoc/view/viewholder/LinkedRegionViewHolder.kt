/*
 * Binds one non-Washington region row from buildLinkedRegionItems. The shared view model is set
 * once at construction, and each bind swaps in the row's LinkedItemState and runs
 * executePendingBindings so a recycled row shows its new values at once.
 */
package org.kp.m.linkaccount.linkedaoc.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.linkaccount.databinding.LinkedAccountRegionBinding
import org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel
import org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate.LinkedItemState

class LinkedRegionViewHolder(
    val binding: LinkedAccountRegionBinding,
    val viewModel: LinkedAccountSuccessViewModel
) : BindingViewHolder<LinkedItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(regionItemState: LinkedItemState) {
        binding.setItemState(regionItemState)
        binding.executePendingBindings()
    }
}
