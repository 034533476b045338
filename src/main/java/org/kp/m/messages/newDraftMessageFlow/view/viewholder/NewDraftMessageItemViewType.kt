/*
 * Lists the three row kinds of the draft message list. Each entry inflates its own layout and
 * wraps it in a matching holder. The adapter uses each entry's ordinal as the RecyclerView view
 * type and indexes values() with it, so the order of the entries is what maps numbers to rows.
 */
package org.kp.m.messages.newDraftMessageFlow.view.viewholder

import org.kp.app.messages.MessageHeaderViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.R
import org.kp.m.messages.databinding.ItemMyChartTransitionInfoBinding
import org.kp.m.messages.databinding.MessageDraftItemBinding
import org.kp.m.messages.databinding.MyChartInfoCardBinding
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel

enum class NewDraftMessageItemViewType {
    MY_CHART_INFO_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: NewDraftMessageViewModel
        ): BindingViewHolder<ViewTypeItem> {
            // Inflated against parent to get layout params but not attached, because RecyclerView
            // attaches holder views itself.
            val binding = ItemMyChartTransitionInfoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MyChartInfoViewHolder(viewModel, binding)
        }
    },
    HEADER_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: NewDraftMessageViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = MyChartInfoCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // The header text comes from the customer_service_draft string resource.
            val txtId = TextResource.fromStringId((R.string.customer_service_draft))
            // The lambda passed to MessageHeaderViewHolder calls onGotoMessageMyChart on the
            // shared view model.
            return MessageHeaderViewHolder(binding, txtId) { viewModel.onGotoMessageMyChart() }
        }
    },
    DRAFT_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: NewDraftMessageViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = MessageDraftItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // DraftItemViewHolder takes the binding first, whereas MyChartInfoViewHolder takes the
            // view model first.
            return DraftItemViewHolder(binding, viewModel)
        }
    };

    /**
     * Every entry overrides this, and the adapter calls it from onCreateViewHolder with the entry
     * chosen by ordinal.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        viewModel: NewDraftMessageViewModel
    ): BindingViewHolder<ViewTypeItem>
}
