/*
 * Gives each holder the shared view model once and the row's ViewTypeItem on every bind, then runs
 * pending bindings at once so a recycled row shows its new data before layout.
 */
package org.kp.m.pharmacy.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel

class PharmacyViewHolder(
    private val binding: ViewDataBinding, viewModel: PharmacySelectDaysOfSupplyViewModel) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }
}
