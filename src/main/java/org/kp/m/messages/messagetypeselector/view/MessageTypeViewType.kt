/*
 * Maps each kind of selector row to the binding layout it inflates and the holder class that binds
 * it; both holders receive the view model the adapter passes in.
 */
package org.kp.m.messages.messagetypeselector.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.messages.databinding.ItemMessageTypeSelectorBinding
import org.kp.m.messages.databinding.MessageTypeSelectorHeaderBinding
import org.kp.m.messages.messagetypeselector.view.viewholder.HeaderViewHolder
import org.kp.m.messages.messagetypeselector.view.viewholder.MessageTypeViewHolder
import org.kp.m.messages.messagetypeselector.viewmodel.MessageTypeViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Constant order fixes the ordinals the adapter uses as view type ints (HEADER 0, MESSAGE_TYPE 1),
 * so reordering the constants changes which layout an int selects.
 */
enum class MessageTypeViewType {
    HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MessageTypeViewModel
        ): BindingViewHolder<ViewTypeItem> {
            // Inflated with attachToParent false because RecyclerView attaches the row view
            // itself.
            return HeaderViewHolder(MessageTypeSelectorHeaderBinding.inflate(layoutInflater, parent, false), viewModel)
        }
    },
    MESSAGE_TYPE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MessageTypeViewModel
        ): BindingViewHolder<ViewTypeItem> {
            return MessageTypeViewHolder(ItemMessageTypeSelectorBinding.inflate(layoutInflater, parent, false), viewModel)
        }
    };

    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: MessageTypeViewModel
    ): BindingViewHolder<ViewTypeItem>
}
