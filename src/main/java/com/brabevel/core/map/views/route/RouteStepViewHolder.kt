/*
 * Fills one route-step row from a RouteStepItemViewModel after the base class binds it. It sets
 * the icon, message and distance text, and shows a less-than marker when the distance pair's flag
 * is true.
 */
package com.brabevel.core.map.views.route

import android.view.View
import com.brabevel.RouteStepItemBinding
import com.brabevel.core.map.viewmodels.route.RouteStepItemViewModel
import com.brabevel.core.map.views.helper_views.BaseRecyclerViewHolder

class RouteStepViewHolder(val itemBinding: RouteStepItemBinding): BaseRecyclerViewHolder<RouteStepItemViewModel>(itemBinding.root) {

    override fun bindItem(item: RouteStepItemViewModel) {
        super.bindItem(item)
        itemBinding.routeStepDirectionImageView.setImageResource(item.iconRes)
        itemBinding.routeStepMessageTextView.text = item.message
        itemBinding.routeStepDistanceTextView.text = item.distancePair.first
        // When the flag is false the marker is made INVISIBLE, not GONE, so it keeps its space and
        // the row does not shift.
        if(item.distancePair.second) {
            itemBinding.lessThanTextView.visibility = View.VISIBLE
        } else {
            itemBinding.lessThanTextView.visibility = View.INVISIBLE
        }
    }
}
