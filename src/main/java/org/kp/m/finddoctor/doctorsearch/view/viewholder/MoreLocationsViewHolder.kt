/*
 * Binds the more-locations row: the view model is set once at creation, and each bind sets the
 * row's item state and applies it to the views at once.
 */
package org.kp.m.finddoctor.doctorsearch.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemDoctorSearchMoreLocationsBinding
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchItemState

class MoreLocationsViewHolder(
    private val binding: ItemDoctorSearchMoreLocationsBinding,
    doctorSearchResultViewModel: DoctorSearchResultViewModel
) : BindingViewHolder<DoctorSearchItemState>(binding) {

    private val viewModel: DoctorSearchResultViewModel

    init {
        viewModel = doctorSearchResultViewModel
        binding.setVariable(BindingVariables.viewModel, doctorSearchResultViewModel)
    }

    override fun bindData(dataModel: DoctorSearchItemState) {
        // Uses the generated typed setter rather than setVariable, so the argument is checked
        // against the layout's declared variable type.
        binding.setItemState(dataModel)
        binding.executePendingBindings()
    }
}
