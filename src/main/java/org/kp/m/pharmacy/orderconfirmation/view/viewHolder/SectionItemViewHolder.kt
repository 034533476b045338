/*
 * Binds OrderConfirmationNotificationUpdatesBinding rows, with the listener fixed for the holder's
 * life and only the item changing per bind.
 */
package org.kp.m.pharmacy.orderconfirmation.view.viewHolder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.OrderConfirmationNotificationUpdatesBinding
import org.kp.m.pharmacy.utils.SectionItemSelectionListener

class SectionItemViewHolder(val binding: OrderConfirmationNotificationUpdatesBinding,
                                     val sectionItemListener: SectionItemSelectionListener) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        // Set in init because the listener is the same for every item, so a rebind never touches
        // it.
        binding.setVariable(BR.listener, sectionItemListener)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        // Only itemState changes per item; executePendingBindings applies it before the row is
        // drawn.
        binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }
}
