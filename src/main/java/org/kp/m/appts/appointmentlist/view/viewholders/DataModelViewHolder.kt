/*
 * Binds an AppointmentUpdateNotificationBannerItemState to the notification banner layout as its
 * bannerViewState.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentUpdateNotificationBannerItemState
import org.kp.m.appts.databinding.AppointmentNotificationBannerBinding
import org.kp.mobile.core.BindingViewHolder

class DataModelViewHolder(viewModel: AppointmentListViewModel, val binding: AppointmentNotificationBannerBinding) : BindingViewHolder<AppointmentUpdateNotificationBannerItemState>(binding) {

    /**
     * The view model is the same for every item, so it is set once when the holder is created and
     * bindData only swaps the banner state.
     */
    init {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
    }

    override fun bindData(dataModel: AppointmentUpdateNotificationBannerItemState) {
        binding.setVariable(AppointmentsBR.bannerViewState, dataModel)
        binding.executePendingBindings()
    }
}
