/*
 * Binds a preference body item state and the preference view model into a row, setting both on
 * every bind.
 */
package org.kp.m.settings.mfa.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.databinding.ItemMfaPreferenceBodyBinding
import org.kp.m.settings.mfa.view.itemstate.MfaPreferenceBodyItemState
import org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceViewModel

class MfaPreferenceViewHolder(
    private val itemBinding: ItemMfaPreferenceBodyBinding,
    private val viewModel: MfaPreferenceViewModel
) : BindingViewHolder<MfaPreferenceBodyItemState>(itemBinding) {
    override fun bindData(dataModel: MfaPreferenceBodyItemState) {
        itemBinding.setItemState(dataModel)
        // The view model is set again on each bind, even though this holder always passes the same
        // one.
        itemBinding.setViewModel(viewModel)
    }
}
