/*
 * Binds a bill-pay dashboard row. The Any? model is cast to BillPayUiModel, so any other type
 * throws ClassCastException. The model and HomeViewModel are then set on the layout, and the
 * bindings run immediately.
 */
package org.kp.m.dashboard.billpay.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class BillPayViewHolder(val homeViewModel: HomeViewModel, private val binding: ViewDataBinding) : BindingViewHolder<Any?>(binding) {
    override fun bindData(model: Any?) {
        bindData(model as DashboardUiModel.BillPayUiModel)
    }

    fun bindData(dataModel: DashboardUiModel.BillPayUiModel) {
        // data-binding variable ids of the layout
        binding.setVariable(23, dataModel)
        binding.setVariable(282, homeViewModel)
        binding.executePendingBindings()
    }
}
