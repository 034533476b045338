/*
 * Holds one row of favourite facilities in a data-binding layout. bindData passes in the row's UI
 * model and the shared HomeViewModel, then runs the pending bindings right away so the recycled
 * view shows the new data.
 */
package org.kp.m.dashboard.facilities.view

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.BR
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class FacilityBinder(
    val binding: ViewDataBinding,
    val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.FavoriteFacilitiesUiModel>(binding) {

    override fun bindData(dataModel: DashboardUiModel.FavoriteFacilitiesUiModel) {
        binding.setVariable(BR.favoriteFacilitiesUiModel, dataModel)
        binding.setVariable(BR.homeViewModel, homeViewModel)
        binding.executePendingBindings()
    }
}
