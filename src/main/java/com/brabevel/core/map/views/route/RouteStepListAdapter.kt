package com.brabevel.core.map.views.route

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brabevel.RouteStepItemBinding
import com.brabevel.core.map.viewmodels.route.RouteStepItemViewModel
import com.brabevel.core.map.views.helper_views.BaseRecyclerViewAdapter
import com.brabevel.core.map.views.helper_views.BaseRecyclerViewHolder

/**
 * Adapter for route steps; rows are built by createNewViewHolder below and filled by
 * RouteStepViewHolder.bindItem.
 */
class RouteStepListAdapter(): BaseRecyclerViewAdapter<RouteStepItemViewModel>() {

    override fun onBindViewHolder(
        viewHolder: BaseRecyclerViewHolder<RouteStepItemViewModel>,
        position: Int
    ) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as RouteStepViewHolder).itemBinding
    }

    override fun createNewViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<RouteStepItemViewModel> {
        // Every row gets the same layout, since viewType is not read.
        val binding = RouteStepItemBinding.inflate(LayoutInflater.from(parent.context))
        // The binding inflates without a parent, so the root's layout params from item_route_step
        // are set here for the row to fill the list width.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RouteStepViewHolder(binding)
    }

}
