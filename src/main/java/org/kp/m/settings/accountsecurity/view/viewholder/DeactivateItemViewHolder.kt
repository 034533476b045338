/*
 * Binds a DeactivateItemState row to its layout. The view model is set once when the holder is
 * built, and the item state is replaced on every bind.
 */
package org.kp.m.settings.accountsecurity.view.viewholder

import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel
import org.kp.m.settings.accountsecurity.viewmodel.itemstate.DeactivateItemState
import org.kp.m.settings.databinding.DeactivateAccountItemBinding
import org.kp.mobile.core.BindingViewHolder

class DeactivateItemViewHolder(
        private val binding: DeactivateAccountItemBinding,
        private val accountSecurityViewModel: AccountSecurityViewModel) :
    BindingViewHolder<DeactivateItemState>(binding) {

    init {
        binding.setViewmodel(accountSecurityViewModel)
    }

    override fun bindData(deactivateItemState: DeactivateItemState) {
        with(binding) {
            setItemState(deactivateItemState)
            // Applies the new state at once, so a recycled row does not briefly show the previous
            // item's data.
            executePendingBindings()
        }
    }
}
