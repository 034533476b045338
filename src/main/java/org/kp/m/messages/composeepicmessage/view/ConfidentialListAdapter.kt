/*
 * Shows the confidential checkbox rows as a diffed RecyclerView list, and every holder gets the
 * view model when it is created. Each item's viewType must be a
 * ConfidentialCheckboxSelectionViewType. Its ordinal becomes the Android view type, and
 * onCreateViewHolder turns that number back into the enum entry to build the holder, so an item
 * with any other viewType class throws a ClassCastException.
 */
package org.kp.m.messages.composeepicmessage.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.composeepicmessage.view.viewholder.ConfidentialCheckboxSelectionViewType
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel

class ConfidentialListAdapter(
    private val viewModel: ComposeEpicViewModel
) : ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        getItem(position).also {
            holder.bindData(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // The number is the ordinal from getItemViewType; for example, ordinal 1 maps back to
        // values()[1].
        return ConfidentialCheckboxSelectionViewType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        return (getItem(position).viewType as ConfidentialCheckboxSelectionViewType).ordinal
    }
}
