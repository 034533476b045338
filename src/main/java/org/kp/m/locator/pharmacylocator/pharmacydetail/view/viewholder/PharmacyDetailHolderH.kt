/*
 * Binds one pharmacy detail row through data binding. The view model is set once when the holder
 * is built, and each bind swaps in the row as viewState.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.BR
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel

class PharmacyDetailHolderH(private val binding: ViewDataBinding, viewModel: PharmacyDetailViewModel) :
    BindingViewHolder<ViewTypeItem>(binding) {
    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.viewState, dataModel)
        // Runs the bindings now, so a recycled row shows the new row's data before it is next
        // drawn.
        binding.executePendingBindings()
    }
}
