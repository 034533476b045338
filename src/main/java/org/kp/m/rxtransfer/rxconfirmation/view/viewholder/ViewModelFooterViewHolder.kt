/*
 * Binds the find-doctor footer row, which reads from both the confirmation view model and the
 * per-row itemState.
 */
package org.kp.m.rxtransfer.rxconfirmation.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.rxtransfer.BR as RxTransferBR
import org.kp.m.rxtransfer.databinding.ItemRxConfirmationFindDoctorBinding
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel

class ViewModelFooterViewHolder(private val binding: ItemRxConfirmationFindDoctorBinding, viewModel: RxConfirmationViewModel) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        // The view model is set once at construction, because it does not change between binds.
        // Only itemState is replaced for each item.
        binding.setViewmodel(viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(RxTransferBR.itemState, dataModel)
        binding.executePendingBindings()
    }
}
