/*
 * Feeds ViewTypeItem rows to the category RecyclerView, diffing lists with the shared async differ
 * config. Each row's view type is the ordinal of its CategoryViewType, and onCreateViewHolder maps
 * that number back through values(), so CATEGORY_ITEM gives 0 and values()[0] builds its holder
 * with the view model.
 */
package org.kp.m.messages.categories.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.categories.viewmodel.CategoryViewModel

internal class CategoryAdapter(private val viewModel: CategoryViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {
    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) =
        holder.bindData(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> =
        CategoryViewType.values()[viewType].createViewHolder(parent, viewModel)

    /**
     * An item whose viewType is not a CategoryViewType throws ClassCastException here.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position).viewType as CategoryViewType).ordinal
}
