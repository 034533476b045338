/*
 * Binds the heading row of the list. The view model is given to the layout once, at construction,
 * and each bind swaps only the HeadingItemState.
 */
package org.kp.m.linkaccount.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.linkaccount.databinding.UnlinkAccountHeadingBinding
import org.kp.m.linkaccount.viewmodel.LinkAccountViewModel
import org.kp.m.linkaccount.viewmodel.itemstate.HeadingItemState

internal class HeaderViewHolder(
    private val binding: UnlinkAccountHeadingBinding,
    private val linkedAccountViewModel: LinkAccountViewModel
) : BindingViewHolder<HeadingItemState>(binding) {

    init {
        binding.setViewModel(linkedAccountViewModel)
    }

    override fun bindData(headerItemState: HeadingItemState) {
        binding.setItemState(headerItemState)
        // Applies the new state now, not on the next frame.
        binding.executePendingBindings()
    }
}
