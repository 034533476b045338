/*
 * Maps each filter row kind to the view holder that draws it. A caller picks a constant and calls
 * createViewHolder, which inflates that kind's row binding and hands it, with the shared
 * LocatorFilterViewModel, to the matching holder.
 */
package org.kp.m.locator.alllocations.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.alllocations.view.viewholder.FacilityTypeFilterViewHolder
import org.kp.m.locator.alllocations.view.viewholder.HealthPlanFilterViewHolder
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel
import org.kp.m.locator.databinding.FacilityTypeFilterRowBinding
import org.kp.m.locator.databinding.HealthPlanFilterRowBinding

enum class LocatorFilterType {
    FACILITY_TYPE_FILTER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: LocatorFilterViewModel): BindingViewHolder<ViewTypeItem> {
            // Passing false only uses parent for layout params and does not attach the view; the
            // holder's owner adds it to the parent.
            val binding = FacilityTypeFilterRowBinding.inflate(layoutInflater, parent, false)
            return FacilityTypeFilterViewHolder(binding, viewModel)
        }
    },
    HEALTH_PLAN_FILTER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: LocatorFilterViewModel): BindingViewHolder<ViewTypeItem> {
            val binding = HealthPlanFilterRowBinding.inflate(layoutInflater, parent, false)
            return HealthPlanFilterViewHolder(binding, viewModel)
        }
    };

    /**
     * Abstract, so every new constant must supply its own row binding and holder.
     */
    abstract fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: LocatorFilterViewModel): BindingViewHolder<ViewTypeItem>
}
