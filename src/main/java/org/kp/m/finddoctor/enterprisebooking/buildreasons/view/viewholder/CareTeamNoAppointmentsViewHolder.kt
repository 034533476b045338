/*
 * Holder for the no-appointments-available item; it binds only the shared view model, once in
 * init.
 */
package org.kp.m.finddoctor.enterprisebooking.buildreasons.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.ItemScheduleAppointmentUnavailableBinding
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewState

class CareTeamNoAppointmentsViewHolder(private val binding: ItemScheduleAppointmentUnavailableBinding,
                                       private val viewModel: ScheduleAppointmentsViewModel) :
  BindingViewHolder<ScheduleAppointmentsViewState>(binding) {

  init {
    binding.viewModel = viewModel
  }

  /**
   * dataModel is ignored here, so the item's content depends only on the view model; this call
   * just flushes any pending binding work synchronously.
   */
  override fun bindData(dataModel: ScheduleAppointmentsViewState) {
    binding.executePendingBindings()
  }
}
