/*
 * Holds card rows whose layout needs no data, so binding a model leaves the view exactly as
 * inflated.
 */
package org.kp.m.dashboard.getcareoption.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.getcareoption.view.DashboardUiModel

class GetCareEmptyViewHolder(binding: ViewDataBinding) : BindingViewHolder<DashboardUiModel.DashboardCardUiModel>(binding) {

    override fun bindData(dataModel: DashboardUiModel.DashboardCardUiModel) {
        // Nothing to bind
    }
}
