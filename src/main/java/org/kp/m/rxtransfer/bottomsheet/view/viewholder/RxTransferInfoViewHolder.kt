/*
 * Binds one info row by handing its item state to the layout's dataModel binding variable.
 */
package org.kp.m.rxtransfer.bottomsheet.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.rxtransfer.databinding.ItemRxTransferToKpInfoBinding

class RxTransferInfoViewHolder(private val binding: ItemRxTransferToKpInfoBinding) :
    BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        with(binding) {
            setVariable(BR.dataModel, dataModel)
            // Applies the new data right away instead of on the next frame, so a recycled row does
            // not briefly show its old text.
            executePendingBindings()
        }
    }
}
