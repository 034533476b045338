/*
 * Binds one feature row by setting the item state and the view model as layout variables.
 */
package org.kp.m.carecompanion.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.carecompanion.BR
import org.kp.m.carecompanion.viewmodel.CareCompanionViewModel
import org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionFeatureItemState
import org.kp.mobile.core.BindingViewHolder

class CareCompanionFeatureViewHolder(
    private val binding: ViewDataBinding,
    private val viewModel: CareCompanionViewModel
) :
    BindingViewHolder<CareCompanionFeatureItemState>(binding) {

    override fun bindData(dataModel: CareCompanionFeatureItemState) {
        binding.setVariable(BR.itemState, dataModel)
        binding.setVariable(BR.viewModel, viewModel)

        // Applies the bindings right away, so the recycled row shows the new item before it is
        // drawn.
        binding.executePendingBindings()
    }
}
