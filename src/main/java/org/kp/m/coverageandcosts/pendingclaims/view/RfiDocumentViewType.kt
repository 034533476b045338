/*
 * Maps RFI document list entries to view holders. The single DOCUMENT constant inflates its item
 * layout and builds a DocumentItemViewHolder tied to the add-info view model.
 */
package org.kp.m.coverageandcosts.pendingclaims.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.coverageandcosts.databinding.ItemRfiDocumentBinding
import org.kp.m.coverageandcosts.pendingclaims.view.viewholder.DocumentItemViewHolder
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimAddInfoViewModel

enum class RfiDocumentViewType {
    DOCUMENT {
        override fun createViewHolder(parent: ViewGroup, viewModel: PendingClaimAddInfoViewModel): BindingViewHolder<Any?> {
            val binding = ItemRfiDocumentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
            return DocumentItemViewHolder(binding,viewModel)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: PendingClaimAddInfoViewModel): BindingViewHolder<Any?>
}
