/*
 * Holds one pharmacy row, handing its model and the shared HomeViewModel to the layout on each
 * bind.
 */
package org.kp.m.dashboard.pharmacy.view

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class PharmacyViewBinding(private val homeViewModel: HomeViewModel, private val binding: ViewDataBinding) : BindingViewHolder<DashboardUiModel.PharmacyUiModel>(binding) {

    override fun bindData(dataModel: DashboardUiModel.PharmacyUiModel) {
        // Generated binding ids of the layout's data model and view model variables
        this.binding.setVariable(204, dataModel)
        this.binding.setVariable(282, this.homeViewModel)
        // Applies the bindings immediately so a reused row doesn't briefly show the previous item.
        this.binding.executePendingBindings()
    }
}
