/*
 * Lists the section kinds of the success screen. Each kind creates its own view holder by
 * inflating a binding into the parent without attaching it, leaving the RecyclerView to add the
 * view. The adapter uses a constant's ordinal as the view type and maps it back with values(), so
 * the constants get 0, 1 and 2 in declared order.
 */
package org.kp.m.linkaccount.linkedaoc.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.linkaccount.databinding.ItemLinkedAccountHeaderBinding
import org.kp.m.linkaccount.databinding.LinkedAccountRegionBinding
import org.kp.m.linkaccount.databinding.LinkedAccountRegionBrowserBinding
import org.kp.m.linkaccount.linkedaoc.view.viewholder.LinkedHeaderViewHolder
import org.kp.m.linkaccount.linkedaoc.view.viewholder.LinkedRegionViewHolder
import org.kp.m.linkaccount.linkedaoc.view.viewholder.WashingtonRegionViewHolder
import org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel

/**
 * Reordering the constants changes their ordinals, which does no harm within one run because both
 * directions of the mapping use the same order.
 */
enum class LinkAccountSuccessSectionType {
    ACCOUNT_LINK_SUCCESS_VIEW {
        override fun createViewHolder(
            parent: ViewGroup,
            linkedAccountSuccessViewModel: LinkedAccountSuccessViewModel
        ): BindingViewHolder<Any?> {
            val viewBinding = ItemLinkedAccountHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return LinkedHeaderViewHolder(viewBinding, linkedAccountSuccessViewModel)
        }
    },
    ACCOUNT_LINK_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            linkedAccountSuccessViewModel: LinkedAccountSuccessViewModel
        ): BindingViewHolder<Any?> {
            val viewBinding = LinkedAccountRegionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return LinkedRegionViewHolder(viewBinding, linkedAccountSuccessViewModel)

        }
    },
    ACCOUNTS_IN_BROWSER {
        override fun createViewHolder(
            parent: ViewGroup,
            linkedAccountSuccessViewModel: LinkedAccountSuccessViewModel
        ): BindingViewHolder<Any?> {
            val viewBinding = LinkedAccountRegionBrowserBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return WashingtonRegionViewHolder(viewBinding, linkedAccountSuccessViewModel)

        }
    };
    /**
     * Abstract, so any new constant must supply a view holder factory before it compiles.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        linkedAccountSuccessViewModel: LinkedAccountSuccessViewModel
    ): BindingViewHolder<Any?>
}
