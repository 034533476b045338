/*
 * Maps each row kind of the account-security list to the holder that draws it. Each entry inflates
 * its own binding and wraps it with the shared view model. The adapter stores an entry's ordinal
 * as the RecyclerView view type and looks the entry up again by ordinal, so reordering entries
 * renumbers the types but stays consistent within one build.
 */
package org.kp.m.settings.accountsecurity.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.settings.accountsecurity.view.viewholder.DeactivateItemViewHolder
import org.kp.m.settings.accountsecurity.view.viewholder.FingerprintViewHolder
import org.kp.m.settings.accountsecurity.view.viewholder.UserIdViewHolder
import org.kp.m.settings.databinding.DeactivateAccountItemBinding
import org.kp.m.settings.databinding.ItemAccountSecurityFingerPrintBinding
import org.kp.m.settings.databinding.ItemAccountSecurityUseridBinding
import org.kp.mobile.core.BindingViewHolder

enum class AccountSecurityViewType {

    ACCOUNT_SECURITY_USERID_TITLE {
        override fun createViewHolder(
            parent: ViewGroup,
            accountSecurityViewModel: AccountSecurityViewModel): BindingViewHolder<*> =
            UserIdViewHolder(
                binding = ItemAccountSecurityUseridBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false),
                accountSecurityViewModel = accountSecurityViewModel)
    },

    FINGER_PRINT_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            accountSecurityViewModel: AccountSecurityViewModel): BindingViewHolder<*> =
            FingerprintViewHolder(
                binding = ItemAccountSecurityFingerPrintBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false),
                viewModel = accountSecurityViewModel)
    },

    ACCOUNT_SECURITY_DEACTIVATE_ITEM {
        // The parameter names differ from entry to entry, but the adapter calls through the enum
        // type, so its named argument matches the abstract declaration.
        override fun createViewHolder(parent: ViewGroup, instantMRNSuccessViewModel: AccountSecurityViewModel): BindingViewHolder<*> =
            DeactivateItemViewHolder(binding = DeactivateAccountItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false), accountSecurityViewModel = instantMRNSuccessViewModel)
    };

    /**
     * Each entry must return a holder whose bindData accepts that entry's item state, because the
     * adapter casts the result to BindingViewHolder<ViewTypeItem>.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        instantMRNSuccessViewModel: AccountSecurityViewModel): BindingViewHolder<*>
}
