/*
 * Maps each section of the unlink-account list to a factory that inflates its data-binding layout
 * and wraps it in the matching view holder. A caller picks the constant for a row's type and gets
 * a BindingViewHolder already tied to the shared LinkAccountViewModel.
 */
package org.kp.m.linkaccount.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.linkaccount.databinding.UnlinkAccountHeadingBinding
import org.kp.m.linkaccount.databinding.UnlinkAccountRegionBinding
import org.kp.m.linkaccount.view.viewholder.HeaderViewHolder
import org.kp.m.linkaccount.view.viewholder.RegionViewHolder
import org.kp.m.linkaccount.viewmodel.LinkAccountViewModel
import org.kp.mobile.core.BindingViewHolder

enum class AccountLinkSectionType {
    ACCOUNT_LINK_HEADING {
        override fun createViewHolder(parent: ViewGroup, linkedAccountViewModel: LinkAccountViewModel): BindingViewHolder<Any?> {
            // Passing parent with attachToRoot false lets the parent supply layout params without
            // adding the view; the caller attaches it later.
            val binding = UnlinkAccountHeadingBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            return HeaderViewHolder(binding, linkedAccountViewModel)
        }
    },
    ACCOUNT_LINK_ITEM {
        override fun createViewHolder(parent: ViewGroup, linkedAccountViewModel: LinkAccountViewModel): BindingViewHolder<Any?> {
            val binding =
                UnlinkAccountRegionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RegionViewHolder(binding, linkedAccountViewModel)
        }
    };

    /**
     * Abstract, so every constant, including any new one, must supply its own view holder factory.
     */
    abstract fun createViewHolder(parent: ViewGroup, linkedAccountViewModel: LinkAccountViewModel): BindingViewHolder<Any?>
}
