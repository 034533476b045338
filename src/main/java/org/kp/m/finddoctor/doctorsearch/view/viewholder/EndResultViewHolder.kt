/*
 * Binds the end-of-results row: the view model goes on the binding once at creation, and each bind
 * sets the row's item state.
 */
package org.kp.m.finddoctor.doctorsearch.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemSearchDoctorEndResultBinding
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchEndResultItemState

class EndResultViewHolder(
    val binding: ItemSearchDoctorEndResultBinding,
    doctorSearchResultViewModel: DoctorSearchResultViewModel
) :
    BindingViewHolder<DoctorSearchEndResultItemState>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, doctorSearchResultViewModel)
    }

    override fun bindData(dataModel: DoctorSearchEndResultItemState) {
        binding.itemState = dataModel
        // Applies the new state now rather than on the next frame, so a recycled row doesn't
        // briefly show the prior item's data during layout.
        binding.executePendingBindings()
    }
}
