/*
 * Binds the alert header row, which uses both the shared confirmation view model and the current
 * itemState.
 */
package org.kp.m.rxtransfer.rxconfirmation.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.rxtransfer.BR as RxTransferBR
import org.kp.m.rxtransfer.databinding.ItemRxConfirmationAlertBinding
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel

class ViewModelHeaderViewHolder(private val binding: ItemRxConfirmationAlertBinding, viewModel: RxConfirmationViewModel) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        // This is assigned once for the holder's lifetime. Later binds only swap itemState, so
        // rows that are reused keep the same view model.
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(RxTransferBR.itemState, dataModel)
        binding.executePendingBindings()
    }
}
