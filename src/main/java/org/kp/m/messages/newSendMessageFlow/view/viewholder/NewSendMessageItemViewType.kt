/*
 * Turns each row type of the sent-messages list into a view holder factory: HEADER_ITEM builds a
 * card showing the customer_service_sent text, and a tap on it calls onGotoMessageMyChart on the
 * view model, while SENT_ITEM builds a SentItemViewHolder bound to the same view model.
 */
package org.kp.m.messages.newSendMessageFlow.view.viewholder

import org.kp.app.messages.MessageHeaderViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.textresource.TextResource
import org.kp.app.messages.R
import org.kp.m.messages.databinding.MyChartInfoCardBinding
import org.kp.m.messages.databinding.SentMessageItemBinding
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewModel

enum class NewSendMessageItemViewType {
    HEADER_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewModel: NewSendMessageViewModel): BindingViewHolder<*> {
            // Inflating against the parent with attachToRoot false takes layout params from the
            // parent without adding the view to it.
            val myChartInfoCardBinding = MyChartInfoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val textResource = TextResource.fromStringId(R.string.customer_service_sent)
            return MessageHeaderViewHolder(myChartInfoCardBinding, textResource) { viewModel.onGotoMessageMyChart() }
        }
    },
    SENT_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewModel: NewSendMessageViewModel): BindingViewHolder<*> {
            val sentMessageItemBinding = SentMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SentItemViewHolder(sentMessageItemBinding, viewModel)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: NewSendMessageViewModel): BindingViewHolder<*>
}
