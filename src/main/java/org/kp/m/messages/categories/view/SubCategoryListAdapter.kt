/*
 * Renders ViewTypeItem rows with ListAdapter diffing. Every item's viewType must be a
 * SubCategoryViewType: its ordinal becomes the view type, and onCreateViewHolder maps that ordinal
 * back to the enum entry, which builds the holder using the shared view model.
 */
package org.kp.m.messages.categories.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.categories.viewmodel.SubCategoryViewModel

class SubCategoryListAdapter constructor(
    private val viewModel: SubCategoryViewModel
) : ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        return SubCategoryViewType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        return (getItem(position).viewType as SubCategoryViewType).ordinal
    }
}
