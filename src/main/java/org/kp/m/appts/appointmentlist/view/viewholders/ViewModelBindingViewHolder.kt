/*
 * Binds rows whose layouts need only the AppointmentListViewModel; the
 * AppointmentFixedDataViewState passed in is accepted but never set on the layout.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentFixedDataViewState
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.mobile.core.BindingViewHolder

class ViewModelBindingViewHolder(
        private val viewModel: AppointmentListViewModel,
        val binding: ViewDataBinding
) : BindingViewHolder<AppointmentFixedDataViewState>(binding) {
    override fun bindData(dataModel: AppointmentFixedDataViewState) {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
        binding.executePendingBindings()
    }
}
