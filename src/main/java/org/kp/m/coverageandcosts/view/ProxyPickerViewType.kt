/*
 * Builds view holders for the proxy picker bottom sheet: its single row kind inflates
 * CoverageCostProxyBinding without attaching it and wraps it in ProxyPickerBottomSheetViewHolder
 * together with the sheet's view model.
 */
package org.kp.m.coverageandcosts.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.coverageandcosts.databinding.CoverageCostProxyBinding
import org.kp.m.coverageandcosts.view.viewholder.ProxyPickerBottomSheetViewHolder
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerBottomSheetViewModel
import org.kp.mobile.core.BindingViewHolder

enum class ProxyPickerViewType {

    PROXY_USER_ITEM_SECTION {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: ProxyPickerBottomSheetViewModel
        ): BindingViewHolder<Any?> {
            val binding = CoverageCostProxyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ProxyPickerBottomSheetViewHolder(binding, viewModel)
        }
    };

    /**
     * Each constant must override this, so any new row kind has to name its binding and holder
     * here.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        viewModel: ProxyPickerBottomSheetViewModel
    ): BindingViewHolder<Any?>
}
