/*
 * Holds the footer row and binds its item state and the shared view model into the generated
 * layout binding.
 */
package org.kp.m.settings.areaofcare.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel
import org.kp.m.settings.areaofcare.viewmodel.itemstate.FooterItemState
import org.kp.m.settings.databinding.AreaOfCareFooterItemBinding

internal class FooterViewHolder(val binding: AreaOfCareFooterItemBinding, val viewModel: AreaOfCareViewModel) :
    BindingViewHolder<FooterItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(footerItemState: FooterItemState) {
        binding.setItemState(footerItemState)
        // Applies the bindings now rather than on the next frame, so a reused footer never shows
        // the previous state.
        binding.executePendingBindings()
    }
}
