/*
 * Recycler item holder for the care-team card: the shared ScheduleAppointmentsViewModel is bound
 * once at construction, and each bindData call sets the item's ScheduleAppointmentsViewState and
 * flushes the bindings at once.
 */
package org.kp.m.finddoctor.enterprisebooking.buildreasons.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.ItemScheduleAppointmentCareTeamCardBinding
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewState

class CareTeamCardViewHolder(private val binding: ItemScheduleAppointmentCareTeamCardBinding,
                             private val viewModel: ScheduleAppointmentsViewModel) :
  BindingViewHolder<ScheduleAppointmentsViewState>(binding) {

  init {
    binding.setViewModel(viewModel)
  }

  override fun bindData(dataModel: ScheduleAppointmentsViewState) {
    binding.setVariable(BR.viewState, dataModel)
    // Executing pending bindings updates the views synchronously, before the holder is drawn,
    // rather than on the next frame.
    binding.executePendingBindings()
  }

}
