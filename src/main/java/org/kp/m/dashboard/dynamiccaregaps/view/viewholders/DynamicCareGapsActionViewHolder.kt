/*
 * Binds one list row through data binding. The shared list view model is attached once at
 * construction, and each bind replaces only the row's item.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel
import org.kp.m.databinding.DynamicCareGapWaitTimeBinding

internal class DynamicCareGapsActionViewHolder(
    private val binding: DynamicCareGapWaitTimeBinding,
    dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        // generated BR id of the view model variable
        binding.setVariable(282, dynamicCareGapsListViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        with(binding) {
            // generated BR id of the item variable
            setVariable(136, dataModel)
            // Flushes the bindings now, so a recycled row shows the new item before the next frame
            // is drawn.
            executePendingBindings()
        }
    }
}
