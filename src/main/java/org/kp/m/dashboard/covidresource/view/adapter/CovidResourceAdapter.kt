/*
 * Feeds ViewTypeItem rows to a RecyclerView and diffs new lists off the main thread through
 * AsyncDifferConfig. Each row's CovidResourceItemViewType ordinal serves as its view type.
 * onCreateViewHolder maps that number back to the enum constant, which builds the holder and
 * receives the shared view model.
 */
package org.kp.m.dashboard.covidresource.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.covidresource.view.viewholder.CovidResourceItemViewType
import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel

class CovidResourceAdapter(private val viewModel: CovidResourceViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(AsyncDifferConfig.Builder(CovidResourceDiffCallback()).build()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) =
        holder.bindData(getItem(position))

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> =
        CovidResourceItemViewType.values()[viewType].createViewHolder(parent, viewModel) as BindingViewHolder<ViewTypeItem>

    /**
     * An item whose viewType is not a CovidResourceItemViewType throws ClassCastException here.
     * For a LOADING item this returns 2, and values()[2] in onCreateViewHolder yields LOADING
     * again.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position).viewType as CovidResourceItemViewType).ordinal
}
