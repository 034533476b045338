/*
 * Binds the confirm and cancel buttons row: the view model is handed to the layout once when the
 * holder is built, and each bind supplies only the new item state.
 */
package org.kp.m.pharmacy.setupautorefill.view.viewholder

import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.AutoRefillButtonsBindingBase
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class ConfirmCancelButtonsViewHolder(
    val binding: AutoRefillButtonsBindingBase,
    setUpAutoRefillViewModel: SetUpAutoRefillViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BR.viewModel, setUpAutoRefillViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
        // Runs pending bindings now, so the row shows the new item state within this bind instead
        // of on a later frame.
        binding.executePendingBindings()
    }

}
