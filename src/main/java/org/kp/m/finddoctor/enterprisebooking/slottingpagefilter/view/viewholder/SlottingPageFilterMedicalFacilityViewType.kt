/*
 * Creates the medical-facility dropdown holder. MEDICAL_FACILITY, its only constant, inflates
 * MedicalFacilityDropdownBinding against the parent and wraps it in a MedicalFacilityViewHolder
 * together with the shared view model.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder

import org.kp.m.core.view.itemstate.ViewTypeItem
import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.MedicalFacilityDropdownBinding
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel

enum class SlottingPageFilterMedicalFacilityViewType {
    MEDICAL_FACILITY {
        override fun createViewHolder(parent: ViewGroup, viewModel: SlottingPageFilterViewModel): BindingViewHolder<ViewTypeItem> {
            // Passing false keeps the view detached, because RecyclerView itself adds each created
            // row, while the parent still provides the layout params.
            val binding = MedicalFacilityDropdownBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MedicalFacilityViewHolder(binding, viewModel)
        }
    };

    /**
     * An abstract factory makes each constant inflate its own layout, so adding a constant forces
     * a matching holder.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: SlottingPageFilterViewModel): BindingViewHolder<ViewTypeItem>
}
