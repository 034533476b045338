/*
 * Binds an enrollment body item state and the enrollment view model into a row, setting both on
 * every bind, with no accessibility announcement.
 */
package org.kp.m.settings.mfa.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.databinding.ItemMfaBinding
import org.kp.m.settings.mfa.view.itemstate.MfaBodyItemState
import org.kp.m.settings.mfa.viewmodel.MfaEnrollmentViewModel

class MfaSettingViewHolder(
    private val itemBinding: ItemMfaBinding,
    private val viewModel: MfaEnrollmentViewModel
) : BindingViewHolder<MfaBodyItemState>(itemBinding) {
    override fun bindData(dataModel: MfaBodyItemState) {
        itemBinding.setItemState(dataModel)
        itemBinding.setViewModel(viewModel)
    }
}
