/*
 * Maps the receiver row type to a view-holder factory. RECEIVER_ITEM inflates
 * ItemMessageEpicReceiverBinding without attaching it to the parent, leaving that to the
 * RecyclerView. It then wraps the binding in EpicReceiverViewHolder along with the shared
 * ComposeEpicMessageViewModel.
 */
package org.kp.m.messages.composeepicmessage.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicMessageViewModel
import org.kp.m.messages.databinding.ItemMessageEpicReceiverBinding

enum class EpicReceiverSelectionViewType {
    RECEIVER_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: ComposeEpicMessageViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = ItemMessageEpicReceiverBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return EpicReceiverViewHolder(binding, viewModel)
        }
    };


    /**
     * Every entry must override this to supply its own binding and holder type.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        viewModel: ComposeEpicMessageViewModel
    ): BindingViewHolder<ViewTypeItem>
}
