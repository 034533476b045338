/*
 * Binds the load-more row, setting the shared view model on its binding once and the row's item
 * state on each bind.
 */
package org.kp.m.finddoctor.doctorsearch.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.DoctorSearchLoadMoreBinding
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchLoadMoreItemState

class LoadMoreViewHolder(
    binding: DoctorSearchLoadMoreBinding,
    doctorSearchResultViewModel: DoctorSearchResultViewModel
) :
    BindingViewHolder<DoctorSearchLoadMoreItemState>(binding) {
    /**
     * Has no initializer and is assigned from the constructor argument in init, which must happen
     * before the view model is set on it.
     */
    private val binding: DoctorSearchLoadMoreBinding

    init {
        this.binding = binding
        this.binding.setVariable(BindingVariables.viewModel, doctorSearchResultViewModel)
    }

    override fun bindData(dataModel: DoctorSearchLoadMoreItemState) {
        binding.itemState = dataModel
        binding.executePendingBindings()
    }
}
