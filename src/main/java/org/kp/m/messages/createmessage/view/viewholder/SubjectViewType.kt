/*
 * Maps each subject row kind to the code that inflates its holder. SubjectListAdapter uses the
 * ordinal of these constants as the RecyclerView view type in both directions, so the order of the
 * constants fixes those numbers.
 */
package org.kp.m.messages.createmessage.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.messages.createmessage.viewmodel.SubjectSelectionViewModel
import org.kp.m.messages.databinding.ItemMessagesSubjectBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

enum class SubjectViewType {
    SUBJECT_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewModel: SubjectSelectionViewModel): BindingViewHolder<ViewTypeItem> {
            // Inflated without attaching, since the RecyclerView adds the row itself; the view
            // model is set once in the holder's init.
            return SubjectViewHolder(
                ItemMessagesSubjectBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), viewModel
            )
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: SubjectSelectionViewModel): BindingViewHolder<ViewTypeItem>
}
