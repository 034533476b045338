/*
 * Binds one clinician-name dropdown row. The shared view model is attached once when the holder is
 * built, and each bindData call swaps only the row state and applies it at once.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ClinicianNameDropdownBinding
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.ClinicianNameItemState

class ClinicianNameViewHolder(
    private val binding: ClinicianNameDropdownBinding,
    private val viewModel: SlottingPageFilterViewModel
) : BindingViewHolder<ClinicianNameItemState>(binding) {

    init {
        // Set here rather than per bind because the view model is the same for every item, so a
        // recycled holder keeps it.
        binding.setViewModel(viewModel)
    }

    /**
     * executePendingBindings applies the new state now rather than on the next frame, so a
     * recycled row does not briefly show its previous item.
     */
    override fun bindData(dataModel: ClinicianNameItemState) {
        binding.run {
            setVariable(BindingVariables.state, dataModel)
            executePendingBindings()
        }
    }
}
