/*
 * Binds a DayItemState heading by passing its title to the layout as titleResId.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.DayItemState
import org.kp.mobile.core.BindingViewHolder

class TitleViewHolder(viewModel: AppointmentListViewModel, val binding: ViewDataBinding) :
    BindingViewHolder<DayItemState>(binding) {

    /**
     * The view model is set once per holder; each bind only replaces the title and runs the
     * bindings at once.
     */
    init {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
    }

    override fun bindData(itemState: DayItemState) {
        binding.setVariable(AppointmentsBR.titleResId, itemState.title)
        binding.executePendingBindings()
    }
}
