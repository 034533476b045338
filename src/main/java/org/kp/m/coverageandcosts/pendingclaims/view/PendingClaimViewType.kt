/*
 * Maps each kind of pending-claims list row to the view holder that draws it, with each constant
 * overriding createViewHolder.
 */
package org.kp.m.coverageandcosts.pendingclaims.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.coverageandcosts.databinding.ItemPendingClaimBinding
import org.kp.m.coverageandcosts.pendingclaims.view.viewholder.ClaimItemViewHolder
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewModel2

enum class PendingClaimViewType {
    PENDING_CLAIM_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewModel: PendingClaimsViewModel2): BindingViewHolder<Any?> {
            // Inflating with attachToRoot false gives the row the parent's layout params without
            // adding it to the parent, and the holder gets the shared view model.
            return ClaimItemViewHolder(ItemPendingClaimBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: PendingClaimsViewModel2): BindingViewHolder<Any?>
}
