/*
 * The view model is set once, when the holder is created. Each bind then only swaps the item into
 * itemState.
 */
package org.kp.m.pharmacy.orderdetails.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel

class PharmacyHoursViewHolder(
    private val viewModel: OrderDetailsViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<ViewTypeItem>(binding) {

    /**
     * Done in init rather than bindData because the view model is the same for every item this
     * holder shows.
     */
    init {
        binding.setVariable(BR.viewModel, viewModel)

    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
    }
}
