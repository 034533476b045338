/*
 * Binds one pharmacy search row: the layout gets the view model once, and each row's ViewTypeItem
 * arrives as viewState.
 */
package org.kp.m.locator.pharmacylocator.pharmacysearch.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.BR
import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewModel

class PharmacySearchViewHolder(
    private val binding: ViewDataBinding,
    viewModel: PharmacySearchViewModel
) : BindingViewHolder<Any?>(binding) {

    /**
     * The view model is bound once per holder. Rows then only swap viewState.
     */
    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(any: Any?) {
        val dataModel = any as ViewTypeItem
        binding.setVariable(BR.viewState, dataModel)
        // Flushes the bindings now, so a recycled row shows the new item in this bind pass rather
        // than on a later frame.
        binding.executePendingBindings()
    }
}
