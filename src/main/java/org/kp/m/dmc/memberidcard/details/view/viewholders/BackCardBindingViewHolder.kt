/*
 * Binds one back-card item into any data-binding layout. The view model is set once when the
 * holder is created, and each bind swaps in only the itemState variable.
 */
package org.kp.m.dmc.memberidcard.details.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.m.dmc.BR
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel

class BackCardBindingViewHolder(private val binding: ViewDataBinding, viewModel: BackCardViewModel) :
    org.kp.mobile.core.BindingViewHolder<BackCardItemState>(binding) {
    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: BackCardItemState) {
        binding.setVariable(BR.itemState, dataModel)
        // Applies the bindings at once, so a recycled row shows the new item before it is drawn.
        binding.executePendingBindings()
    }
}
