/*
 * Binds a prescription header row by passing the list item to the layout's itemState variable; no
 * view model is attached.
 */
package org.kp.m.rxtransfer.rxconfirmation.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.rxtransfer.BR as RxTransferBR
import org.kp.m.rxtransfer.databinding.PrescriptionHeaderBinding

class BindingOnlyViewHolder(private val binding: PrescriptionHeaderBinding) : BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(RxTransferBR.itemState, dataModel)
        // This applies the binding now, so a recycled row shows the new item before layout.
        binding.executePendingBindings()
    }
}
