/*
 * Binds a get-care option row by passing the home view model and the row model to the layout, then
 * styles the row from its last-item flag.
 */
package org.kp.m.dashboard.getcare.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.dashboard.viewmodel.DashboardUiModel.GetCareUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class GetCareViewHolder(
    private val itemBinding: ViewDataBinding,
    private val homeViewModel: HomeViewModel
) : GetCareBaseViewHolder<GetCareUiModel>(itemBinding) {

    override fun bindData(dataModel: GetCareUiModel) {
        // Generated data binding variable ids for the home view model and the model
        itemBinding.setVariable(282, homeViewModel)
        itemBinding.setVariable(95, dataModel)
        // Rows with isLast true get the rounded bottom background, a bottom margin and larger
        // bottom padding.
        setBackgroundAndMargin(dataModel.isLast)
        itemBinding.executePendingBindings()
    }
}
