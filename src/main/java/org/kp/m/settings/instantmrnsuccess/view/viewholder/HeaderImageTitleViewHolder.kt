/*
 * Binds the header row: the shared view model is attached to the layout once at creation, and each
 * bind sets the row's heading state.
 */
package org.kp.m.settings.instantmrnsuccess.view.viewholder

import org.kp.m.settings.databinding.ItemMrnConfirmationImageBinding
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel
import org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate.InstantMRNHeadingItemState
import org.kp.mobile.core.BindingViewHolder

class HeaderImageTitleViewHolder(
    private val binding: ItemMrnConfirmationImageBinding,
    private val instantMRNSuccessViewModel: InstantMRNSuccessViewModel
) : BindingViewHolder<InstantMRNHeadingItemState>(binding) {
    init {
        binding.setViewmodelinstantmrn(instantMRNSuccessViewModel)
    }

    override fun bindData(headerItemState: InstantMRNHeadingItemState) {
        binding.setItemState(headerItemState)
        // Applies the new state immediately rather than on the next frame, so a recycled row does
        // not briefly show old text.
        binding.executePendingBindings()
    }
}
