/*
 * Shows inbox rows in a RecyclerView: each row's view type names an enum entry, which builds the
 * matching holder with the shared view model, and the holder then binds the row.
 */
package org.kp.m.messages.newInboxMessageFlow.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.messages.newInboxMessageFlow.view.viewholder.NewInboxMessageItemViewType
import org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem

class NewInboxMessageAdapter(private val viewModel: NewInboxMessageViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NewInboxMessageItemViewType.values()[viewType].createViewHolder(parent, viewModel)

    /**
     * The cast fails for an item whose view type is not this enum; the ordinal returned here is
     * what onCreateViewHolder indexes back into values().
     */
    override fun getItemViewType(position: Int) = (getItem(position).viewType as NewInboxMessageItemViewType).ordinal
}
