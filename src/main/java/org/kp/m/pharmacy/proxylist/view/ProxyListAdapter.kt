/*
 * Feeds the view model's rows to a ListAdapter. Rows are matched by relId and rebound when their
 * states differ. Each row's view type is its ProxyListViewType ordinal, and the enum entry for
 * that ordinal builds the holder, passing the view model so row clicks reach it.
 */
package org.kp.m.pharmacy.proxylist.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.proxylist.view.viewholder.ProxyListViewHolder
import org.kp.m.pharmacy.proxylist.view.viewholder.ProxyListViewType
import org.kp.m.pharmacy.proxylist.viewmodel.ProxyListViewModel
import org.kp.m.pharmacy.proxylist.viewmodel.itemstate.ProxyListItemState

/** The proxy list's rows, as the view model's state lists them. */
class ProxyListAdapter(private val viewModel: ProxyListViewModel) :
    ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ViewTypeItem>() {
        /**
         * Items that aren't ProxyListItemState compare as a null relId, so two of them count as
         * the same item.
         */
        override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) =
            (oldItem as? ProxyListItemState)?.relId == (newItem as? ProxyListItemState)?.relId
        /**
         * Data-class equality of the states decides whether a matched row is rebound.
         */
        override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) = oldItem == newItem
    }) {

    // Every item must carry a ProxyListViewType. The ordinal returned here is turned back into the
    // enum entry in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int = (getItem(position).viewType as ProxyListViewType).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProxyListViewType.values()[viewType].createViewHolder(parent, LayoutInflater.from(parent.context), viewModel)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProxyListViewHolder).bind(getItem(position) as ProxyListItemState)
    }
}
