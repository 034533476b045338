/*
 * Binds a location row and can move accessibility focus onto it. The view model is set once at
 * creation, and each bind sets the location item state.
 */
package org.kp.m.finddoctor.doctorsearch.view.viewholder

import androidx.core.view.isVisible

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemSearchDoctorLocationBinding
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchLocationItemState
import org.kp.m.finddoctor.util.setAccessibilityFocus

class HospitalInfoViewHolder(
    private val binding: ItemSearchDoctorLocationBinding,
    doctorSearchResultViewModel: DoctorSearchResultViewModel
) : BindingViewHolder<DoctorSearchLocationItemState>(binding) {

    private val viewModel: DoctorSearchResultViewModel

    init {
        viewModel = doctorSearchResultViewModel
        binding.setVariable(BindingVariables.viewModel, doctorSearchResultViewModel)
    }

    override fun bindData(dataModel: DoctorSearchLocationItemState) {
        binding.setVariable(BR.locationItemState, dataModel)
        binding.executePendingBindings()
    }

    /**
     * Takes view focus on the row, then gives accessibility focus to the first visible of location
     * name, address and office description. Any state other than VISIBLE counts as hidden. For
     * example, with the name GONE and the address shown, the address gets focus. The description
     * is the fallback even when it is hidden too.
     */
    fun performAccessibilityAction() {
        itemView.requestFocus()
        when {
            binding.locationNameText.isVisible -> binding.locationNameText.setAccessibilityFocus()
            binding.addressText.isVisible -> binding.addressText.setAccessibilityFocus()
            else -> binding.officeDescriptionText.setAccessibilityFocus()
        }
    }
}
