/*
 * Binds one area-of-care row. The view model is given to the layout once, at construction, and
 * each bind swaps only the UnlinkItemState built for that row.
 */
package org.kp.m.linkaccount.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.linkaccount.databinding.UnlinkAccountRegionBinding
import org.kp.m.linkaccount.viewmodel.LinkAccountViewModel
import org.kp.m.linkaccount.viewmodel.itemstate.UnlinkItemState

internal class RegionViewHolder(
    private val binding: UnlinkAccountRegionBinding,
    private val linkedAccountViewModel: LinkAccountViewModel
) : BindingViewHolder<UnlinkItemState>(binding) {

    init {
        binding.setViewModel(linkedAccountViewModel)
    }

    override fun bindData(regionItemState: UnlinkItemState) {
        binding.setItemState(regionItemState)
        // Flushes the bindings now, so the row shows this item's state at once.
        binding.executePendingBindings()
    }
}
