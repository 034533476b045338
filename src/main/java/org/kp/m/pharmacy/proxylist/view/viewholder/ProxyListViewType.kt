package org.kp.m.pharmacy.proxylist.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ProxyListRowBinding
import org.kp.m.pharmacy.proxylist.viewmodel.ProxyListViewModel

/**
 * The proxy list's row kinds (written from ProxyListItemState, the one row the list shows): each
 * builds the holder for its row.
 */
enum class ProxyListViewType {
    SUBSCRIBER_PROXY_ITEM {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: ProxyListViewModel): RecyclerView.ViewHolder =
            ProxyListViewHolder(ProxyListRowBinding.inflate(layoutInflater, parent, false), viewModel)
    };

    abstract fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: ProxyListViewModel): RecyclerView.ViewHolder
}
