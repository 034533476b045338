/*
 * Binds the single Washington row that updateLinkedItems appends after the other regions. Like the
 * region holder, the shared view model goes on the binding at construction, and each bind replaces
 * the LinkedBrowserItemState and executes pending bindings right away.
 */
package org.kp.m.linkaccount.linkedaoc.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.linkaccount.databinding.LinkedAccountRegionBrowserBinding
import org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel
import org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate.LinkedBrowserItemState

class WashingtonRegionViewHolder(
    val binding: LinkedAccountRegionBrowserBinding,
    val viewModel: LinkedAccountSuccessViewModel
) : BindingViewHolder<LinkedBrowserItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(regionItemState: LinkedBrowserItemState) {
        binding.setItemState(regionItemState)
        binding.executePendingBindings()
    }
}
