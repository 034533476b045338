/*
 * Lists the kinds of MFA help rows; each constant builds its own holder by inflating the row
 * binding without attaching it, since the RecyclerView adds the view itself.
 */
package org.kp.m.settings.mfahelp.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.settings.databinding.MfaHelpItemBinding
import org.kp.m.settings.mfa.view.viewholder.MfaHelpViewHolder
import org.kp.m.settings.mfahelp.viewmodel.MfaHelpViewModel
import org.kp.mobile.core.BindingViewHolder

enum class MfaHelpViewType {
    HELP_ITEM_TYPE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: MfaHelpViewModel
        ): BindingViewHolder<Any?> {
            return MfaHelpViewHolder(
                MfaHelpItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), viewModel
            )
        }
    };

    /**
     * The adapter uses each constant's ordinal as its view type, so reordering the constants
     * changes which holder each row gets.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: MfaHelpViewModel): BindingViewHolder<Any?>
}
