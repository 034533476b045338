/*
 * Binds one entry of the proxy picker bottom sheet. Both layout variables are set by their
 * BindingVariables ids, then the bindings are flushed.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.BindingVariables
import org.kp.m.coverageandcosts.databinding.CoverageCostProxyBinding
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerBottomSheetItemState
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerBottomSheetViewModel
import org.kp.mobile.core.BindingViewHolder

class ProxyPickerBottomSheetViewHolder(private val binding: CoverageCostProxyBinding,
                                       private val proxyPickerBottomSheetViewModel: ProxyPickerBottomSheetViewModel) :
        BindingViewHolder<Any?>(binding) {
    /**
     * This casts straight to ProxyPickerBottomSheetItemState rather than PositionAware, so any
     * other type throws.
     */
    override fun bindData(dataModel: Any?) = bindData(dataModel as ProxyPickerBottomSheetItemState)

    fun bindData(dataModel: ProxyPickerBottomSheetItemState) {
        // The view model is set again on every bind instead of once in the constructor.
        binding.setVariable(BindingVariables.viewModel, proxyPickerBottomSheetViewModel)
        binding.setVariable(BindingVariables.STATE, dataModel)
        binding.executePendingBindings()
    }
}
