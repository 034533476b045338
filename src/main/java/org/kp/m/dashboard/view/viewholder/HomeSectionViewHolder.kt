/*
 * Binds a refresh row. Only the HomeViewModel reaches the layout, and the RefreshUiModel passed to
 * bindData is not set on the binding, so the row's content comes from the view model.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel.RefreshUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class HomeSectionViewHolder(val binding: ViewDataBinding, private val homeViewModel: HomeViewModel) :
    BindingViewHolder<RefreshUiModel>(binding) {

    override fun bindData(dataModel: RefreshUiModel) {
        binding.setVariable(282, homeViewModel)
        binding.executePendingBindings()
    }
}
