/*
 * Binds a ManageNotificationState to the notification preferences layout as its bottomViewState.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ManageNotificationState
import org.kp.m.appts.databinding.NotificationPreferencesItemBinding
import org.kp.mobile.core.BindingViewHolder

class DetailViewHolder(viewModel: AppointmentListViewModel, val binding: NotificationPreferencesItemBinding) : BindingViewHolder<ManageNotificationState>(binding) {

    /**
     * The view model is set once per holder because it does not change between items; each bind
     * replaces only the bottom view state.
     */
    init {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
    }

    override fun bindData(itemState: ManageNotificationState) {
        binding.setVariable(AppointmentsBR.bottomViewState, itemState)
        binding.executePendingBindings()
    }
}
