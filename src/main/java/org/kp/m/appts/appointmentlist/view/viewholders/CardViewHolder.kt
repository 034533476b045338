/*
 * Binds an AppointmentMedicalAndLabState card by setting the list view model and the card state on
 * its layout.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentMedicalAndLabState
import org.kp.mobile.core.BindingViewHolder

class CardViewHolder(val viewModel: AppointmentListViewModel, val binding: ViewDataBinding) :
    BindingViewHolder<AppointmentMedicalAndLabState>(binding) {

    override fun bindData(dataModel: AppointmentMedicalAndLabState) {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
        binding.setVariable(AppointmentsBR.appointmentMedicalAndLabState, dataModel)
        // Applies both variables right away so a recycled card does not briefly show the previous
        // card's data.
        binding.executePendingBindings()
    }
}
