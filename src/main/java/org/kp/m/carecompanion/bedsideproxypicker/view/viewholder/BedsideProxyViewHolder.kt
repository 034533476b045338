/*
 * Binds one proxy row to its layout through data binding. Each holder sets the shared picker view
 * model once when it is created. Each bind sets the row's model and applies the bindings at once.
 */
package org.kp.m.carecompanion.bedsideproxypicker.view.viewholder

import org.kp.m.carecompanion.BR
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.BedsideProxyPickerViewModel
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.itemstates.ProxyItemUIModel
import org.kp.m.carecompanion.databinding.ItemProxyBedsideBinding
import org.kp.mobile.core.BindingViewHolder

class BedsideProxyViewHolder(
    private val binding: ItemProxyBedsideBinding,
    viewModel: BedsideProxyPickerViewModel,
) : BindingViewHolder<Any?>(binding) {

    init {
        // Set once per holder, not on every bind, because every row shares the same view model.
        binding.setViewModelBedside(viewModel)
    }

    override fun bindData(item: Any?) {
        // The cast throws a ClassCastException for anything other than a ProxyItemUIModel,
        // including null.
        bindData(item as ProxyItemUIModel)
    }

    fun bindData(dataModel: ProxyItemUIModel) {
        binding.setVariable(BR.proxyItemModel, dataModel)
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings()
    }
}
