/*
 * Binds a special instruction item using two NavigationConstants values as binding variable ids.
 * featureRequestCode carries the view model, set once at construction. urlRequestCode carries each
 * item, and executePendingBindings applies it immediately.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.navigation.NavigationConstants
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutSpecialInstructionSddBinding

class NavigationViewHolder(
    val binding: CheckoutSpecialInstructionSddBinding,
    viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        this.binding.setVariable(NavigationConstants.featureRequestCode, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(NavigationConstants.urlRequestCode, dataModel)
        this.binding.executePendingBindings()
    }
}
