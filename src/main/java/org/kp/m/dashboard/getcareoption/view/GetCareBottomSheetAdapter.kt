/*
 * Shows dashboard card models in a RecyclerView, diffing list updates with
 * GetCareItemDiffCallback. Each row's layout comes from its model's viewType, and every created
 * holder receives the shared GetCareViewModel.
 */
package org.kp.m.dashboard.getcareoption.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.getcareoption.viewmodel.GetCareViewModel

class GetCareBottomSheetAdapter(
    private val getCareViewModel: GetCareViewModel
) : ListAdapter<DashboardUiModel.DashboardCardUiModel, BindingViewHolder<Any?>>(GetCareItemDiffCallback) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val itemData = getItem(position)
        holder.bindData(itemData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // Indexes BottomSheetViewType by the ordinal that getItemViewType returns, so an ordinal
        // beyond its entries throws here.
        val dashboardViewType = BottomSheetViewType.values()[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        return dashboardViewType.createViewHolder(parent, layoutInflater, getCareViewModel)
    }

    override fun getItemViewType(position: Int): Int {
        val items = getItem(position)
        // The ordinal is what reaches onCreateViewHolder as viewType, so reordering enum entries
        // changes row layouts.
        return items.viewType.ordinal
    }
}
