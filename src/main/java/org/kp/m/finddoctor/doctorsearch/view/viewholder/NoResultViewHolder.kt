/*
 * Binds a no-results row, setting the view model on its binding once at creation and the row's
 * list item state on each bind.
 */
package org.kp.m.finddoctor.doctorsearch.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemDoctorSearchNoResultsFoundBinding
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchListItemState

class NoResultViewHolder(
    private val binding: ItemDoctorSearchNoResultsFoundBinding,
    doctorSearchResultViewModel: DoctorSearchResultViewModel
) : BindingViewHolder<DoctorSearchListItemState>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, doctorSearchResultViewModel)
    }

    override fun bindData(dataModel: DoctorSearchListItemState) {
        // The data goes to the layout's item variable, not itemState, so renaming that variable in
        // the layout must be matched here.
        binding.setVariable(BindingVariables.item, dataModel)
        binding.executePendingBindings()
    }
}
