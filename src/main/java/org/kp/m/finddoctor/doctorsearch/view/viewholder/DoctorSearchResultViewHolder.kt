/*
 * Binds one doctor search result row. The view model is set once, when the holder is built. Each
 * bind then sets the row's item state, wires the chevron icon to that item, and runs the pending
 * bindings straight away.
 */
package org.kp.m.finddoctor.doctorsearch.view.viewholder

import androidx.appcompat.widget.AppCompatImageView
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.SearchDoctorProfileBinding
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchProfileItemState

class DoctorSearchResultViewHolder(
    private val binding: SearchDoctorProfileBinding,
    private val doctorSearchResultViewModel: DoctorSearchResultViewModel
) : BindingViewHolder<DoctorSearchProfileItemState>(binding) {

    init {
        // Set once in init, because the view model is shared by every row, while the item state
        // changes with each bind.
        binding.setVariable(BindingVariables.viewModel, doctorSearchResultViewModel)
    }

    override fun bindData(dataModel: DoctorSearchProfileItemState) {
        binding.setVariable(BindingVariables.profileItemState, dataModel)
        binding.chevronIcon.setupClickListener(doctorSearchResultViewModel, dataModel)
        // Runs the binding updates now, so a recycled row shows the new item's data in this pass
        // instead of on a later frame.
        binding.executePendingBindings()
    }

    // The details arrow only gets its own click handler while accessibility is on.
    private fun AppCompatImageView.setupClickListener(
        viewModel: DoctorSearchResultViewModel,
        profileItemState: DoctorSearchProfileItemState
    ) {
        if (AccessibilityLinkUtils.isAccessibilityEnabled(context))
            // The listener captures the item state bound in this call, so a tap opens the details
            // for the doctor in this row.
            setOnClickListener { viewModel.openDoctorDetail(profileItemState) }
    }
}
