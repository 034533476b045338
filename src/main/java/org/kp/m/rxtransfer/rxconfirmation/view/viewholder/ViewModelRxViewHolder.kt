/*
 * Binds the "what to expect" row, giving its layout the confirmation view model together with the
 * item state of each row.
 */
package org.kp.m.rxtransfer.rxconfirmation.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.rxtransfer.BR as RxTransferBR
import org.kp.m.rxtransfer.databinding.ItemRxWhatToExpectBinding
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel

class ViewModelRxViewHolder(private val binding: ItemRxWhatToExpectBinding,
                            rxConfirmationScreenViewModel: RxConfirmationViewModel) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        // The view model is set only here, so a holder must be built with the same view model that
        // the screen uses.
        binding.setViewModel(rxConfirmationScreenViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(RxTransferBR.itemState, dataModel)
        binding.executePendingBindings()
    }
}
