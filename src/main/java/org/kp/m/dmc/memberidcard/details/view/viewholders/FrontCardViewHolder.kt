/*
 * Binds one front-card item into the footer layout. The view model is set once per holder, and
 * each bind sets itemState.
 */
package org.kp.m.dmc.memberidcard.details.view.viewholders

import org.kp.m.dmc.BR
import org.kp.m.dmc.databinding.FooterDetailsBinding
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState

class FrontCardViewHolder(
    private val binding: FooterDetailsBinding,
    private val viewModel: DmcFrontCardViewModel
) : org.kp.mobile.core.BindingViewHolder<FrontCardItemState>(binding) {

    init {
        with(binding) {
            setVariable(BR.viewModel, viewModel)
        }
    }

    override fun bindData(dataModel: FrontCardItemState) {
        with(binding) {
            // The listener is set again on every bind, so a recycled row passes the item it now
            // shows to onToolTipButtonClick, not an earlier one.
            footerButton.setOnClickListener {
                viewModel.onToolTipButtonClick(dataModel)
            }
            setVariable(BR.itemState, dataModel)
            executePendingBindings()
        }
    }
}
