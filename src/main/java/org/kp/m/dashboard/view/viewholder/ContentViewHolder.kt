/*
 * Binds a SubHeaderUiModel row by setting it as a layout variable and running the binding at once,
 * before the RecyclerView measures the row.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel.SubHeaderUiModel

class ContentViewHolder(val binding: ViewDataBinding) : BindingViewHolder<SubHeaderUiModel>(binding) {

    override fun bindData(dataModel: SubHeaderUiModel) {
        binding.setVariable(250, dataModel)
        binding.executePendingBindings()
    }
}
