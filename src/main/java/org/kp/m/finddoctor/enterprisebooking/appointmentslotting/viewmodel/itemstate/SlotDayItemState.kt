/*
 * Holds one day-header row for the appointment slot list, made from a list of date strings and
 * today's date. It builds its title through getADADayAndDate, passing the logger it carries.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder.AppointmentSlotViewType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getADADayAndDate
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlotsResponse
import org.kp.mdk.log.KaiserDeviceLog

data class SlotDayItemState(
    override val viewType: AppointmentSlotViewType = AppointmentSlotViewType.DAY_ITEM,
    val days: List<String>,
    val today: String?,
    val careTeamMemberSlotsResponse: CareTeamMemberSlotsResponse? = null,
    val logger: KaiserDeviceLog
) : ViewTypeItem {
    /**
     * With exactly one date, only that date is formatted, and a null result becomes an empty
     * string. Otherwise the first and last dates are formatted and joined with " - ". An empty
     * list also takes this second branch, with empty strings for both ends.
     */
    fun getDayTitle(): String {
        val startDayDate = days.firstOrNull().orEmpty()
        val endDayDate = days.lastOrNull().orEmpty()

        return when {
            days.size == 1 -> {
                val startDay = getADADayAndDate(startDayDate, today.orEmpty(), logger)
                startDay.orEmpty()
            }
            else -> {
                val startDay = getADADayAndDate(startDayDate, today.orEmpty(), logger)
                val endDay = getADADayAndDate(endDayDate, today.orEmpty(), logger)
                "$startDay - $endDay"
            }
        }
    }
}
