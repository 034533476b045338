/*
 * Binds one requested-document row to its layout: the add-info view model is attached once when
 * the holder is made, and each bindData call supplies that row's DocumentItemState.
 */
package org.kp.m.coverageandcosts.pendingclaims.view.viewholder

import org.kp.m.coverageandcosts.databinding.ItemRfiDocumentBinding
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.DocumentItemState
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimAddInfoViewModel
import org.kp.mobile.core.BindingViewHolder

class DocumentItemViewHolder(binding: ItemRfiDocumentBinding, viewModel: PendingClaimAddInfoViewModel) :
    BindingViewHolder<DocumentItemState>(binding) {
    private val binding: ItemRfiDocumentBinding = binding

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: DocumentItemState) {
        binding.setDocumentItem(dataModel)
        // Forces the binding to update now, so the row shows the new document before it is drawn.
        binding.executePendingBindings()
    }
}
