/*
 * Binds one medical-facility dropdown row. It attaches the shared filter view model once and, on
 * each bind, sets the MedicalFacilityItemState and runs the bindings immediately.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.MedicalFacilityDropdownBinding
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.MedicalFacilityItemState

class MedicalFacilityViewHolder(
    private val binding: MedicalFacilityDropdownBinding,
    private val viewModel: SlottingPageFilterViewModel
) : BindingViewHolder<MedicalFacilityItemState>(binding) {

    init {
        // Assigned once per holder, so recycling never needs to reattach the view model.
        binding.viewModel = viewModel
    }

    /**
     * Only the state variable changes between items, and flushing pending bindings keeps a reused
     * row from showing stale facility data.
     */
    override fun bindData(dataModel: MedicalFacilityItemState) {
        binding.run {
            setVariable(BindingVariables.state, dataModel)
            executePendingBindings()
        }
    }
}
