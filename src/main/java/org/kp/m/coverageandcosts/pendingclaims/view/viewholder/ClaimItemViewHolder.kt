/*
 * Binds one pending-claim row to its layout: the shared view model is set once per holder, while
 * the claim state is replaced on every bindData call.
 */
package org.kp.m.coverageandcosts.pendingclaims.view.viewholder

import org.kp.m.coverageandcosts.databinding.ItemPendingClaimBinding
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.ClaimItemState
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewModel2
import org.kp.mobile.core.BindingViewHolder

class ClaimItemViewHolder(
    private val binding: ItemPendingClaimBinding,
    viewModel: PendingClaimsViewModel2
) : BindingViewHolder<ClaimItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: ClaimItemState) {
        binding.setClaimItem(dataModel)
        // Applies the bindings at once rather than on the next frame, so a recycled row doesn't
        // briefly show the claim it held before.
        binding.executePendingBindings()
    }
}
