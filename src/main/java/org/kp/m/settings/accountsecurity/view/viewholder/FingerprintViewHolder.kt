/*
 * Binds a FingerPrintItemState row to its layout. The view model is set once at construction, and
 * each bind swaps in the new item state.
 */
package org.kp.m.settings.accountsecurity.view.viewholder

import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel
import org.kp.m.settings.accountsecurity.viewmodel.itemstate.FingerPrintItemState
import org.kp.m.settings.databinding.ItemAccountSecurityFingerPrintBinding
import org.kp.mobile.core.BindingViewHolder

class FingerprintViewHolder(
    private val binding: ItemAccountSecurityFingerPrintBinding,
    viewModel: AccountSecurityViewModel) : BindingViewHolder<FingerPrintItemState>(binding) {

    init {
        binding.setViewmodel(viewModel)
    }

    override fun bindData(dataModel: FingerPrintItemState) {
        with(binding) {
            setItemState(dataModel)
            // Flushes the binding at once so a reused holder shows the current state immediately.
            executePendingBindings()
        }
    }
}
