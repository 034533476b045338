/*
 * Binds the new appointment button row: when the binding is a CreateAppointmentButtonBinding it
 * puts a white-tinted plus icon at the start of the secondary button, then sets the view model and
 * AppointmentsOptionViewState on the layout.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.R
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsOptionViewState
import org.kp.m.appts.databinding.CreateAppointmentButtonBinding
import org.kp.mobile.core.BindingViewHolder

class NewAppointmentButtonViewHolder(
        private val viewModel: AppointmentListViewModel,
        private val binding: ViewDataBinding
) : BindingViewHolder<AppointmentsOptionViewState>(binding) {
    override fun bindData(dataModel: AppointmentsOptionViewState) {
        // The is-check smart-casts the generic binding so secondaryButton is reachable; any other
        // binding gets no icon but is still bound below.
        if (binding is CreateAppointmentButtonBinding) {
            val plusIcon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_plus)
            plusIcon?.setTint(Color.WHITE)
            binding.secondaryButton.setCompoundDrawablesWithIntrinsicBounds(plusIcon, null, null, null)
        }
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
        binding.setVariable(AppointmentsBR.itemState, dataModel)
        binding.executePendingBindings()
    }
}
