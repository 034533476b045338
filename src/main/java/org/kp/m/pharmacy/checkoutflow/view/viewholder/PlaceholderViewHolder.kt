/*
 * Binds an item to the base checkout layout with no view model. It only sets itemState and applies
 * it at once with executePendingBindings.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.CheckoutItemBaseBinding

class PlaceholderViewHolder(val binding: CheckoutItemBaseBinding) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        this.binding.executePendingBindings()
    }
}
