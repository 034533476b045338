/*
 * Binds the header of the no-results view. Each bind sets the header's item state. When
 * accessibility is reported enabled, it also puts a click listener on the message text that calls
 * onClickSpan on the shared view model. Finally it applies the pending bindings.
 */
package org.kp.m.finddoctor.doctorsearch.view.viewholder

import android.view.View

import com.dynatrace.android.callback.Callback

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemDoctorSearchNoResultsFoundHeaderBinding
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultHeaderItemState

class NoResultHeaderViewHolder(
    val binding: ItemDoctorSearchNoResultsFoundHeaderBinding,
    doctorSearchResultViewModel: DoctorSearchResultViewModel
) : BindingViewHolder<DoctorSearchNoResultHeaderItemState>(binding) {
    private val viewModel: DoctorSearchResultViewModel

    init {
        viewModel = doctorSearchResultViewModel
        binding.setVariable(BindingVariables.viewModel, doctorSearchResultViewModel)
    }

    override fun bindData(dataModel: DoctorSearchNoResultHeaderItemState) {
        binding.setVariable(BindingVariables.itemState, dataModel)
        // With accessibility on, the whole message is made clickable in place of the span
        if (AccessibilityLinkUtils.isAccessibilityEnabled(binding.root.context)) {
            binding.messageText.setOnClickListener { view: View? ->
                Callback.onClick_enter(view)
                // The finally block makes Callback.onClick_exit run even when onClickSpan throws,
                // so each enter is paired with an exit.
                try {
                    viewModel.onClickSpan()
                } finally {
                    Callback.onClick_exit()
                }
            }
        }
        // Runs after the listener is set, so the views reflect the new item state before bindData
        // returns.
        binding.executePendingBindings()
    }
}
