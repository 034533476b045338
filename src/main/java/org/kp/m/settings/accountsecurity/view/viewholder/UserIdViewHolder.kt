/*
 * Binds a UserIdItemState row to its layout. The view model is attached once in init, and each
 * bind replaces only the item state.
 */
package org.kp.m.settings.accountsecurity.view.viewholder

import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel
import org.kp.m.settings.accountsecurity.viewmodel.itemstate.UserIdItemState
import org.kp.m.settings.databinding.ItemAccountSecurityUseridBinding
import org.kp.mobile.core.BindingViewHolder

class UserIdViewHolder(
    private val binding: ItemAccountSecurityUseridBinding,
    private val accountSecurityViewModel: AccountSecurityViewModel) :
    BindingViewHolder<UserIdItemState>(binding) {

    init {
        binding.setViewmodel(accountSecurityViewModel)
    }

    override fun bindData(userIDItemState: UserIdItemState) {
        with(binding) {
            setItemState(userIDItemState)
            // Forces the pending binding through now instead of on the next frame.
            executePendingBindings()
        }
    }
}
