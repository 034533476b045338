/*
 * Maps each kind of list item on the schedule-appointments screen to its layout binding and holder
 * class, so an adapter can turn a view type into a ready BindingViewHolder. Each constant
 * overrides createViewHolder to inflate its own binding and pass it, with the shared
 * ScheduleAppointmentsViewModel, to the matching holder: care-team card, error view, or
 * no-appointments message.
 */
package org.kp.m.finddoctor.enterprisebooking.buildreasons.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.ItemScheduleAppointmentCareTeamCardBinding
import org.kp.m.finddoctor.databinding.ItemScheduleAppointmentErrorViewBinding
import org.kp.m.finddoctor.databinding.ItemScheduleAppointmentUnavailableBinding
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewState

enum class ScheduleAppointmentViewType {
  CARE_TEAM_CARD() {
    override fun createViewHolder(parent: ViewGroup,
                                  viewModel: ScheduleAppointmentsViewModel): BindingViewHolder<ScheduleAppointmentsViewState> {
      // Inflating against parent with attachToRoot set to false gives the item layout params
      // derived from the parent while leaving attachment to the list container.
      val binding = ItemScheduleAppointmentCareTeamCardBinding.inflate(
          LayoutInflater.from(parent.context), parent, false)

      return CareTeamCardViewHolder(binding, viewModel)
    }
  },
  SCHEDULE_APPOINTMENT_ERROR_VIEW() {
    override fun createViewHolder(parent: ViewGroup,
                                  viewModel: ScheduleAppointmentsViewModel): BindingViewHolder<ScheduleAppointmentsViewState> {
      val binding = ItemScheduleAppointmentErrorViewBinding.inflate(
          LayoutInflater.from(parent.context), parent, false)

      return ScheduleErrorViewHolder(binding, viewModel)
    }
  },
  /**
   * Unlike the other two, this constant's holder ignores the state passed to bindData.
   */
  CARE_TEAM_NO_APPOINTMENTS_AVAILABLE() {
    override fun createViewHolder(parent: ViewGroup,
                                  viewModel: ScheduleAppointmentsViewModel): BindingViewHolder<ScheduleAppointmentsViewState> {
      val binding = ItemScheduleAppointmentUnavailableBinding.inflate(
          LayoutInflater.from(parent.context), parent, false)

      return CareTeamNoAppointmentsViewHolder(binding, viewModel)
    }
  };

  /**
   * Creates a new [BindingViewHolder].
   *
   * @param parent   The view to which the res will be inflated.
   * @param viewModel The view model associated with this holder.
   *
   * @return a new [BindingViewHolder] for the specified type.
   */
  abstract fun createViewHolder(parent: ViewGroup,
                                viewModel: ScheduleAppointmentsViewModel): BindingViewHolder<ScheduleAppointmentsViewState>
}
