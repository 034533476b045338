/*
 * Holder for the error item in the schedule-appointments list: the shared view model is attached
 * once in init, and bindData pushes the current ScheduleAppointmentsViewState into the layout's
 * viewState variable.
 */
package org.kp.m.finddoctor.enterprisebooking.buildreasons.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.ItemScheduleAppointmentErrorViewBinding
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewState

class ScheduleErrorViewHolder(private val binding: ItemScheduleAppointmentErrorViewBinding,
                              private val viewModel: ScheduleAppointmentsViewModel) :
  BindingViewHolder<ScheduleAppointmentsViewState>(binding) {

  init {
    binding.setViewModel(viewModel)
  }

  override fun bindData(dataModel: ScheduleAppointmentsViewState) {
    // setVariable with the generated BR id is used instead of a typed setter, so if the layout
    // declares no viewState variable the call returns false and the value is not applied, with no
    // error raised.
    binding.setVariable(BR.viewState, dataModel)
    binding.executePendingBindings()
  }
}
