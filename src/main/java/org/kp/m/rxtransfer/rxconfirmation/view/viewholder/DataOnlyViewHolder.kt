/*
 * Binds a prescription info row by handing the list item to the layout's itemState variable, with
 * no view model.
 */
package org.kp.m.rxtransfer.rxconfirmation.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.rxtransfer.BR as RxTransferBR
import org.kp.m.rxtransfer.databinding.ItemRxConfirmationRxInfoBinding

class DataOnlyViewHolder(private val binding: ItemRxConfirmationRxInfoBinding) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(RxTransferBR.itemState, dataModel)
        // Flushing here keeps a reused row from briefly showing its previous item.
        binding.executePendingBindings()
    }
}
