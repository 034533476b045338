/*
 * Binds one care team item to its data-binding layout by handing the generated binding the shared
 * HomeViewModel and the item as variables.
 */
package org.kp.m.dashboard.mycareteam.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class MyCareTeamViewHolder(
    private val viewModel: HomeViewModel,
    private val binding: ViewDataBinding
) :
    BindingViewHolder<DashboardUiModel.CareTeamUiModel>(binding) {

    override fun bindData(dataModel: DashboardUiModel.CareTeamUiModel) {
        with(binding) {
            // Data binding variable ids for the view model and the care team item
            setVariable(282, viewModel)
            setVariable(32, dataModel)
            // Flushes the bindings right away so the row shows the new item before it is drawn,
            // not on a later frame.
            executePendingBindings()
        }
    }
}
