/*
 * Shows the area-of-care rows in a RecyclerView and diffs each new list off the main thread
 * through AsyncDifferConfig. Each item's section type picks both the holder class and, by its
 * ordinal, the view type.
 */
package org.kp.m.settings.areaofcare.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.areaofcare.view.AreaOfCareDiffCallback
import org.kp.m.settings.areaofcare.view.AreaOfCareSectionType
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel

internal class AreaOfCareAdapter(val viewModel: AreaOfCareViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(AsyncDifferConfig.Builder(AreaOfCareDiffCallback()).build()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        // The view type is the ordinal of the section type, see getItemViewType
        return AreaOfCareSectionType.values()[viewType].createViewHolder(parent, viewModel) as BindingViewHolder<ViewTypeItem>
    }

    override fun getItemViewType(position: Int): Int {
        // Every item's viewType must be an AreaOfCareSectionType or this cast throws
        // ClassCastException. For example, REGION_ITEM yields 1, which onCreateViewHolder maps
        // back to REGION_ITEM.
        return ((getItem(position) as ViewTypeItem).viewType as AreaOfCareSectionType).ordinal
    }
}
