/*
 * Binds an additional-information result row: the view model goes on the binding once when the
 * holder is built, and each bind swaps in the row's item state and applies it to the views at
 * once.
 */
package org.kp.m.finddoctor.doctorsearch.view.viewholder

import android.text.method.LinkMovementMethod

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.SearchDoctorAdditionalInfoBinding
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchAdditionalInfoItemState

class AdditionalInfoViewHolder(
    private val binding: SearchDoctorAdditionalInfoBinding,
    doctorSearchResultViewModel: DoctorSearchResultViewModel
) : BindingViewHolder<DoctorSearchAdditionalInfoItemState>(binding) {
    init {
        binding.setVariable(BindingVariables.viewModel, doctorSearchResultViewModel)
        // Without a link movement method, clickable spans in the title text are drawn but ignore
        // taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bindData(dataModel: DoctorSearchAdditionalInfoItemState) {
        binding.itemState = dataModel
        binding.executePendingBindings()
    }
}
