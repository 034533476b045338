/*
 * Shows the proxy list in a RecyclerView and diffs each submitted list with ItemDiffCallback. A
 * row's view type is the ordinal of its MedicalRecordSubscriberProxyViewType. getItemViewType
 * produces that ordinal, onCreateViewHolder turns it back into the enum constant that builds the
 * holder, and onBindViewHolder hands the item to that holder.
 */
package org.kp.m.mmr.proxylist.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.proxylist.view.adapter.viewholder.MedicalRecordSubscriberProxyViewType
import org.kp.m.mmr.proxylist.viewmodel.MedicalRecordProxyListViewModel

class ProxyListAdapter(private val viewModel: MedicalRecordProxyListViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<*>>(AsyncDifferConfig.Builder(ItemDiffCallback()).build()) {
    // Each holder is created for its item's view type, so the item matches the holder's data type.
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = getItem(position)
        (holder as BindingViewHolder<ViewTypeItem>).bindData(item)
    }

    /**
     * The view model reaches holders only through this call, and only SUBSCRIBER_PROXY_ITEM uses
     * it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        MedicalRecordSubscriberProxyViewType.values()[viewType].createViewHolder(parent, viewModel)

    /**
     * Any item whose viewType is not a MedicalRecordSubscriberProxyViewType throws
     * ClassCastException here.
     */
    override fun getItemViewType(position: Int) = (getItem(position).viewType as MedicalRecordSubscriberProxyViewType).ordinal
}
