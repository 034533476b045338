/*
 * Creates the clinician-name dropdown holder. The single CLINICIAN_NAMES constant inflates
 * ClinicianNameDropdownBinding against the given parent and wraps it together with the shared view
 * model.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder

import org.kp.m.core.view.itemstate.ViewTypeItem
import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.ClinicianNameDropdownBinding
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel

enum class SlottingPageFilterClinicianNameViewType {
    CLINICIAN_NAMES {
        override fun createViewHolder(parent: ViewGroup, viewModel: SlottingPageFilterViewModel): BindingViewHolder<ViewTypeItem> {
            // attachToParent is false because RecyclerView adds the row itself, and the parent is
            // still passed so the layout params resolve against it.
            val binding = ClinicianNameDropdownBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ClinicianNameViewHolder(binding, viewModel)
        }
    };

    /**
     * Each constant must implement this factory, so any new constant needs its own holder
     * creation.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: SlottingPageFilterViewModel): BindingViewHolder<ViewTypeItem>
}
