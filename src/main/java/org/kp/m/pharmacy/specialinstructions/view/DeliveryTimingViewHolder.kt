/*
 * Binds a delivery timing option row by setting both the item state and the shared view model on
 * the binding, so the layout expressions can read the option and reach the view model.
 */
package org.kp.m.pharmacy.specialinstructions.view

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.databinding.DeliveryTimeOptionRowBinding
import org.kp.m.pharmacy.specialinstructions.viewmodel.DeliveryTimingItemState
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewModel

class DeliveryTimingViewHolder(
    private val binding: DeliveryTimeOptionRowBinding,
    private val viewModelValue: SpecialInstructionSDDViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        // Throws ClassCastException if the adapter hands this holder an item that is not a
        // DeliveryTimingItemState.
        binding.setItemState(dataModel as DeliveryTimingItemState?)
        binding.setViewModel(viewModelValue)
        binding.executePendingBindings()
    }
}
