/*
 * This enum lists the row kinds of the email-card list. Each constant inflates its own binding and
 * wraps it in a holder, and its ordinal is the adapter's view type, so reordering constants
 * changes those numbers.
 */
package org.kp.m.dmc.emailcard.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dmc.databinding.EmailCardItemBinding
import org.kp.m.dmc.emailcard.view.viewholders.EmailCardViewHolder
import org.kp.m.dmc.emailcard.viewmodel.EmailCardViewModel

enum class EmailCardViewType {
    EMAIL_CARD {
        override fun createViewHolder(parent: ViewGroup, viewModel: EmailCardViewModel): BindingViewHolder<Any?> =
            EmailCardViewHolder(EmailCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: EmailCardViewModel): BindingViewHolder<Any?>
}
