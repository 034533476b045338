/*
 * Binds a get-care shimmer placeholder row, applying only the shared background, margin and
 * padding styling.
 */
package org.kp.m.dashboard.getcare.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.dashboard.viewmodel.DashboardUiModel.GetCareShimmerUiModel

class GetCareShimmerViewHolder(private val itemBinding: ViewDataBinding) :
    GetCareBaseViewHolder<GetCareShimmerUiModel>(itemBinding) {

    override fun bindData(dataModel: GetCareShimmerUiModel) {
        // Only the placeholder whose viewId is "THIRD" gets the last-row styling.
        setBackgroundAndMargin(dataModel.viewId == "THIRD")
        itemBinding.executePendingBindings()
    }
}
