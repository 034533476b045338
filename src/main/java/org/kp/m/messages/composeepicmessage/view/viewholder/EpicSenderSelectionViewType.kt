/*
 * Maps the sender row type to a view-holder factory. SENDER_ITEM inflates EpicSenderItemBinding
 * without attaching it to the parent, leaving that to the RecyclerView. It then wraps the binding
 * in EpicSenderViewHolder along with the ComposeEpicSenderViewModel that ComposeEpicDialog also
 * uses.
 */
package org.kp.m.messages.composeepicmessage.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicSenderViewModel
import org.kp.m.messages.databinding.EpicSenderItemBinding

enum class EpicSenderSelectionViewType {
    SENDER_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: ComposeEpicSenderViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = EpicSenderItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return EpicSenderViewHolder(binding, viewModel)
        }
    };

    /**
     * Every entry must override this to supply its own binding and holder type.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        viewModel: ComposeEpicSenderViewModel
    ): BindingViewHolder<ViewTypeItem>
}
