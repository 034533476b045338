/*
 * Binds the KPWA row: the view model is set on the layout once when the holder is made, and each
 * bind sets the row's state.
 */
package org.kp.m.settings.instantmrnsuccess.view.viewholder

import org.kp.m.settings.databinding.ItemMrnKpwaViewBinding
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel
import org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate.InstantMRNKPWAItemState
import org.kp.mobile.core.BindingViewHolder

class KpwaItemViewHolder(
    private val binding: ItemMrnKpwaViewBinding,
    private val instantMRNSuccessViewModel: InstantMRNSuccessViewModel
) : BindingViewHolder<InstantMRNKPWAItemState>(binding) {
    init {
        binding.setViewModelInstantHeader(instantMRNSuccessViewModel)
    }

    override fun bindData(headerItemState: InstantMRNKPWAItemState) {
        binding.setItemState(headerItemState)
        // Flushes bindings now so the recycled row shows the new state before it is drawn.
        binding.executePendingBindings()
    }
}
