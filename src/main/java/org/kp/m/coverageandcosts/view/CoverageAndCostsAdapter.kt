/*
 * Shows PositionAware items in a RecyclerView list. Each item's viewType, cast to ViewType,
 * becomes an ordinal, and that ordinal is turned back into a ViewType to create a holder through
 * the view model. Each holder is then bound with its item.
 */
package org.kp.m.coverageandcosts.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware

internal class CoverageAndCostsAdapter(private val viewModel: CoverageAndCostsViewModel) :
    ListAdapter<PositionAware, BindingViewHolder<Any?>>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        return ViewType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        // The cast throws if an item's viewType is not a ViewType, and the ordinal returned here
        // is the index that onCreateViewHolder looks up in ViewType.values().
        return (getItem(position).viewType as ViewType).ordinal
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).position.toLong()
    }
}
