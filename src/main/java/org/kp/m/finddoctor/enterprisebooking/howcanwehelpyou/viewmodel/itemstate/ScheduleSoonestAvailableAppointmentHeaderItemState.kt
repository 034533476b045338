/*
 * Holds an optional header text for the schedule-soonest-appointment section of the help screen
 * list, typed by its default view type.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouViewType

data class ScheduleSoonestAvailableAppointmentHeaderItemState(
    val header: String?,
    override val viewType: HowCanWeHelpYouViewType = HowCanWeHelpYouViewType.SCHEDULE_SOONEST_APPOINTMENT_HEADER
) : ViewTypeItem
