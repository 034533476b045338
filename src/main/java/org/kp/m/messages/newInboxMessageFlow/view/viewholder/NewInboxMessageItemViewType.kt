/*
 * Maps each kind of row in the inbox list to the code that inflates its layout and builds its
 * holder. The adapter uses an entry's ordinal as the RecyclerView view type and looks the entry up
 * again by that ordinal, so adding or reordering entries changes those numbers. Both sides stay in
 * step as long as they use this enum.
 */
package org.kp.m.messages.newInboxMessageFlow.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.app.messages.R
import org.kp.m.messages.databinding.ItemMessageListInboxBinding
import org.kp.m.messages.databinding.MyChartInfoCardBinding
import org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.MessageHeaderViewHolder

enum class NewInboxMessageItemViewType {
    HEADER_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewModel: NewInboxMessageViewModel): BindingViewHolder<ViewTypeItem> {
            val binding =
                MyChartInfoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MessageHeaderViewHolder(
                binding, headerText = TextResource.fromStringId(R.string.customer_service_inbox)
            ) { viewModel.onGotoMessageMyChart() }
        }
    },
    INBOX_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewModel: NewInboxMessageViewModel): BindingViewHolder<ViewTypeItem> {
            val binding =
                ItemMessageListInboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return InboxMessageItemViewHolder(binding, viewModel)
        }
    };

    /**
     * Each entry must build its own holder; parent supplies the context and layout params for
     * inflating.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: NewInboxMessageViewModel): BindingViewHolder<ViewTypeItem>
}
