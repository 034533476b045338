/*
 * Binds a right-aligned subheader row by setting the SubHeaderRightAlignedUiModel on the layout
 * binding and running pending bindings at once, so the row is correct before it is measured.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel.SubHeaderRightAlignedUiModel

class SectionViewHolder2(private val binding: ViewDataBinding) :
    BindingViewHolder<SubHeaderRightAlignedUiModel>(binding) {

    override fun bindData(dataModel: SubHeaderRightAlignedUiModel) {
        binding.setVariable(251, dataModel)
        binding.executePendingBindings()
    }
}
