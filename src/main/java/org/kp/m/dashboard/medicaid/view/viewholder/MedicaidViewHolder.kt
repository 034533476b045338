package org.kp.m.dashboard.medicaid.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class MedicaidViewHolder(private val binding: ViewDataBinding,
                         private val homeViewModel: HomeViewModel) : BindingViewHolder<DashboardUiModel.MedicaidUiModel>(binding) {
    /**
     * The view model is set once per holder, because every bound item shares it.
     */
    init {
        // data-binding variable id of the home view model
        binding.setVariable(282, homeViewModel)
    }


    override fun bindData(dataModel: DashboardUiModel.MedicaidUiModel) {
        binding.run {
            // data-binding variable id of the medicaid item
            setVariable(152, dataModel)
            // Forces the binding to apply now, so a recycled row never briefly shows the previous
            // item.
            executePendingBindings()
        }
    }

}
