/*
 * Binds a SubHeaderWithIconUiModel row by setting it on the layout binding and running pending
 * bindings at once, so a reused view drops the previous row's content.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel.SubHeaderWithIconUiModel

class BannerViewHolder2(private val binding: ViewDataBinding) :
    BindingViewHolder<SubHeaderWithIconUiModel>(binding) {

    override fun bindData(dataModel: SubHeaderWithIconUiModel) {
        binding.setVariable(252, dataModel)
        binding.executePendingBindings()
    }
}
