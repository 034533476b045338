/*
 * Feeds ViewTypeItem rows into a RecyclerView, using each item's FasterWaysToGetCareViewType
 * ordinal as the view type and letting that enum build the matching view holder, to which the
 * shared view model is passed.
 */
package org.kp.m.messages.fasterwaystogetcare.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel

class FasterWaysToGetCareAdapter(private val viewModel: FasterWaysToGetCareViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig<ViewTypeItem>()) {
    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // viewType is the ordinal from getItemViewType, so values()[viewType] recovers the same
        // constant, e.g. 1 gives LINKS.
        val viewDataType: FasterWaysToGetCareViewType = FasterWaysToGetCareViewType.values()[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        return viewDataType.createViewHolder(parent, layoutInflater, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // An item whose viewType is not a FasterWaysToGetCareViewType throws ClassCastException
        // here.
        return (getItem(position).viewType as FasterWaysToGetCareViewType).ordinal
    }
}
