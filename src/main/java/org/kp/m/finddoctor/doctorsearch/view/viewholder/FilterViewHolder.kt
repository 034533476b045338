/*
 * Shows the active search filters as chips and reports chip removals to the results view model.
 * Each bind clears the chip input, adds one chip per entry of the item's filter list and registers
 * a listener whose removal callback calls chipRemoved. It then sets the item state on the binding.
 */
package org.kp.m.finddoctor.doctorsearch.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.DoctorFilterItemBinding2
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchFilterItemState
import org.kp.m.finddoctor.presentation.view.chips.ChipItem
import org.kp.m.finddoctor.presentation.view.chips.ChipsInput

class FilterViewHolder(
    private val binding: DoctorFilterItemBinding2,
    doctorSearchResultViewModel: DoctorSearchResultViewModel
) :
    BindingViewHolder<DoctorSearchFilterItemState>(binding) {
    private val viewModel: DoctorSearchResultViewModel

    init {
        viewModel = doctorSearchResultViewModel
    }

    override fun bindData(dataModel: DoctorSearchFilterItemState) {
        binding.chipsInput.removeAllChips()
        for (item in dataModel.filterDetailsList) {
            // Each filter entry fills both arguments of addChip.
            binding.chipsInput.addChip(item, item)
        }
        binding.chipsInput.addChipsListener(object : ChipsInput.ChipsListener {
            override fun onChipAdded(chip: ChipItem?, index: Int) { chip.toString() }
            override fun onChipRemoved(chip: ChipItem?, index: Int) {
                viewModel.chipRemoved(chip)
            }
        })
        binding.setVariable(BindingVariables.itemState, dataModel)
        binding.executePendingBindings()
    }

    /**
     * Kotlin runs init blocks in declaration order, so this one runs after viewModel is assigned
     * above and before any bind.
     */
    init {
        binding.setVariable(BindingVariables.viewModel, doctorSearchResultViewModel)
    }
}
