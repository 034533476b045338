/*
 * Binds one back-card item into the disclaimer layout. The view model variable is set once per
 * holder in init. Each bindData call sets itemState and flushes the bindings right away, so a
 * recycled row shows its new item.
 */
package org.kp.m.dmc.memberidcard.details.view.viewholders

import org.kp.m.dmc.BR
import org.kp.m.dmc.databinding.BackCardDisclaimerBinding
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel

class BackCardViewHolder(
    private val binding: BackCardDisclaimerBinding,
    private val viewModel: BackCardViewModel
) : org.kp.mobile.core.BindingViewHolder<BackCardItemState>(binding) {

    init {
        with(binding) {
            setVariable(BR.viewModel, viewModel)
        }
    }

    override fun bindData(dataModel: BackCardItemState) {
        with(binding) {
            setVariable(BR.itemState, dataModel)
            executePendingBindings()
        }
    }
}
