/*
 * Maps the confidential checkbox row type to a view-holder factory. CONFIDENTIAL_ITEM inflates
 * ItemRecyclerviewCheckboxListBinding without attaching it to the parent, leaving attachment to
 * the RecyclerView. It then wraps the binding in ConfidentialCheckboxViewHolder along with the
 * shared ComposeEpicViewModel.
 */
package org.kp.m.messages.composeepicmessage.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel
import org.kp.m.messages.databinding.ItemRecyclerviewCheckboxListBinding

enum class ConfidentialCheckboxSelectionViewType {
    CONFIDENTIAL_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: ComposeEpicViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = ItemRecyclerviewCheckboxListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ConfidentialCheckboxViewHolder(binding, viewModel)
        }
    };

    /**
     * Every entry must override this to supply its own binding and holder type.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        viewModel: ComposeEpicViewModel
    ): BindingViewHolder<ViewTypeItem>
}
