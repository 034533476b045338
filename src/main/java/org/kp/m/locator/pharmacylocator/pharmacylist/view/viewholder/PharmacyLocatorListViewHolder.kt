package org.kp.m.locator.pharmacylocator.pharmacylist.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.BR
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel

/**
 * Custom viewholder unique for Pharmacy Locator
 *
 */
class PharmacyLocatorListViewHolder(
    val binding: ViewDataBinding,
    viewModel: PharmacyListViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    /**
     * The view model is set once per holder, and only viewState changes when the holder is reused.
     */
    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.viewState, dataModel)
        // Applies the new item at once so a recycled row never shows the previous item's data.
        binding.executePendingBindings()
    }
}
