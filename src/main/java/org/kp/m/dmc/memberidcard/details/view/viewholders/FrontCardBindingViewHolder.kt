/*
 * Binds one front-card item into any data-binding layout. The DmcFrontCardViewModel is set once
 * per holder in init. Each bindData call replaces only the itemState variable and executes the
 * pending bindings right away.
 */
package org.kp.m.dmc.memberidcard.details.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.m.dmc.BR
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState

class FrontCardBindingViewHolder(
    private val binding: ViewDataBinding,
    private val viewModel: DmcFrontCardViewModel
) : org.kp.mobile.core.BindingViewHolder<FrontCardItemState>(binding) {

    init {
        with(binding) {
            setVariable(BR.viewModel, viewModel)
        }
    }

    override fun bindData(dataModel: FrontCardItemState) {
        with(binding) {
            setVariable(BR.itemState, dataModel)
            executePendingBindings()
        }
    }
}
