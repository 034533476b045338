/*
 * Wraps one bookable slot for the slot list, together with clinician and address text, AEM page
 * copy and an optional cost estimate. Its getters build display strings. The modality sets the
 * appointment type, which decides whether the office address shows. The start time is split on
 * spaces into the time and its day indicator.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate

import kotlin.math.floor
import org.kp.mobile.core.aem.SlottingPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.isNotKpBlank
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder.AppointmentSlotViewType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlots
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse

data class SlotDetailItemState(
    override val viewType: AppointmentSlotViewType = AppointmentSlotViewType.SLOT_ITEM,
    val slotItem: CareTeamMemberSlots,
    val clinicianName: String? = null,
    val clinicianAddress: String? = null,
    val appointmentAddress: String? = null,
    val date: String? = null,
    val slotsAda: String? = null,
    val slottingPageAem: SlottingPage? = null,
    val costEstimateItem: CostEstimateItemResponse? = null,
    val dotProgressIndicator: Boolean = false,
    val isSlotForNextYear: Boolean = true
) : ViewTypeItem {

    fun getAppointmentType(): AppointmentType =
        AppointmentType.getAppointmentType(slotItem.modality)

    /**
     * A blank liability gives an empty string. Otherwise the amount is floored and then cut to a
     * whole number, so "42.75" is shown as "label: $42".
     */
    fun getCostEstimateShareText(): String {
        val patientLiability = costEstimateItem?.patientLiability
        return if (patientLiability.isNotKpBlank()) {
            val roundedPatientLiability = patientLiability?.toDouble()?.let { floor(it) }
            "${slottingPageAem?.estimatedCostShareText}: $${roundedPatientLiability?.toLong()}"
        } else {
            ""
        }
    }
    /**
     * Returns the last space-separated token, so "09:30 AM" gives "AM". A null value or one with
     * no space gives an empty string.
     */
    fun getDayIndicator(): String {
        val apptTimeStart = slotItem.appointmentStartTime
        val startTimeSplits = apptTimeStart?.split(" ")
        val dayIndicator = if (startTimeSplits.isNullOrEmpty() || startTimeSplits.size < 2) {
            ""
        } else {
            startTimeSplits.last()
        }
        return dayIndicator
    }

    fun getOfficeAddress(): String {
        // Only office appointments show the clinician address.
        val officeAddress = if (getAppointmentType() == AppointmentType.OFFICE_APPOINTMENT) {
            clinicianAddress.orEmpty()
        } else {
            ""
        }
        return officeAddress
    }

    fun getTimeText(): String {
        val apptTimeStart = slotItem.appointmentStartTime
        // Leading zeros are trimmed before splitting, so "09:30 AM" becomes "9:30" and then "9:30
        // AM".
        val startTimeSplits = apptTimeStart?.trimStart('0')?.split(" ")
        val startTime = if (startTimeSplits.isNullOrEmpty()) {
            ""
        } else {
            startTimeSplits.first() + " " + getDayIndicator()
        }
        return startTime
    }
}
