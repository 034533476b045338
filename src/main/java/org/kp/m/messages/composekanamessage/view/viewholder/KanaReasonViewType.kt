/*
 * Lists the row kinds of the reason list, each constant knowing how to inflate its own layout and
 * wrap it in a view holder. Its declaration order fixes the ordinals used as RecyclerView view
 * types.
 */
package org.kp.m.messages.composekanamessage.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.composekanamessage.viewmodel.KanaMessageReasonsViewModel
import org.kp.m.messages.databinding.KanaReasonItemBinding

enum class KanaReasonViewType {
    SUBJECT_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: KanaMessageReasonsViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
            val binding: KanaReasonItemBinding =
                KanaReasonItemBinding.inflate(layoutInflater, parent, false)
            // The holder gets the view model now, so rows can call back into it.
            return SubjectItemViewHolder(binding, viewModel)
        }
    };

    /**
     * Each constant must supply this; the adapter calls it with the RecyclerView as parent.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: KanaMessageReasonsViewModel): BindingViewHolder<ViewTypeItem>
}
