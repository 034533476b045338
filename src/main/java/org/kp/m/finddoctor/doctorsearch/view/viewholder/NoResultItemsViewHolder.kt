package org.kp.m.finddoctor.doctorsearch.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.NoResultsFoundItemBinding
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultItemsItemState

/**
 * The layout reads its data from itemState, set on every bind. The viewModel, set once when the
 * holder is created, is not one its binding reads.
 */
class NoResultItemsViewHolder(
    private val binding: NoResultsFoundItemBinding,
    doctorSearchResultViewModel: DoctorSearchResultViewModel
) :
    BindingViewHolder<DoctorSearchNoResultItemsItemState>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, doctorSearchResultViewModel)
    }

    override fun bindData(dataModel: DoctorSearchNoResultItemsItemState) {
        binding.setVariable(BindingVariables.itemState, dataModel)
        binding.executePendingBindings()
    }
}
