/*
 * Lists the kinds of rows in the MFA list. Each constant builds its own view holder, and its
 * ordinal is the view type the adapter uses, so reordering the constants changes which holder a
 * given view type builds.
 */
package org.kp.m.settings.mfa.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.databinding.ItemMfaBinding
import org.kp.m.settings.mfa.view.viewholder.MfaSettingViewHolder
import org.kp.m.settings.mfa.viewmodel.MfaEnrollmentViewModel

enum class MfaSectionType {
    BODY {
        override fun createViewHolder(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewModel: MfaEnrollmentViewModel,
        ): BindingViewHolder<Any?> =
            MfaSettingViewHolder(ItemMfaBinding.inflate(layoutInflater, parent, false), viewModel)
    },
    ;

    abstract fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewModel: MfaEnrollmentViewModel,
    ): BindingViewHolder<Any?>
}
