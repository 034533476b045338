/*
 * Renders a DashboardUiModel.PermissionBannerUiModel row, setting both the content and the
 * HomeViewModel on every bind rather than once per holder.
 */
package org.kp.m.dashboard.itinerary.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.databinding.HomePermissionBannerBinding

class ItineraryPermissionBannerViewHolder(
    val binding: ViewDataBinding,
    private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.PermissionBannerUiModel>(binding) {

    override fun bindData(dataModel: DashboardUiModel.PermissionBannerUiModel) {
        // This cast throws ClassCastException unless the holder was built with a
        // HomePermissionBannerBinding.
        with((binding as HomePermissionBannerBinding)) {
            // Only the nested permissionContentModel is bound, not the whole banner model.
            setVariable(200, dataModel.permissionContentModel)
            setVariable(40, homeViewModel)
            executePendingBindings()
        }
    }
}
