/*
 * Binds one health-plan filter row. The view model is set once, when the holder is built, and each
 * bindData call then swaps in that row's item state.
 */
package org.kp.m.locator.alllocations.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.BR
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel
import org.kp.m.locator.databinding.HealthPlanFilterRowBinding

class HealthPlanFilterViewHolder constructor(
        val binding: HealthPlanFilterRowBinding,
        val locatorFilterViewModel: LocatorFilterViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setViewModel(locatorFilterViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.run {
            setVariable(BR.itemState, dataModel)
            // Applies the new state at once, so a reused row does not show the previous item's
            // values.
            executePendingBindings()
        }
    }
}
