/*
 * Binds any ViewTypeItem to the delivery time header layout by setting it as the itemState binding
 * variable.
 */
package org.kp.m.pharmacy.specialinstructions.view

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.DeliveryTimeHeaderBinding
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewModel

class DeliveryHeaderViewHolder(
    private val binding: DeliveryTimeHeaderBinding,
    private val viewModel: SpecialInstructionSDDViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
        // Applies the bindings now instead of on the next frame, so a recycled holder does not
        // briefly show the previous item's values.
        binding.executePendingBindings()
    }
}
