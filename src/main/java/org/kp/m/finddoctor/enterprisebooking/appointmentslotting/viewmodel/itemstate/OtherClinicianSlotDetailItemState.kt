/*
 * Holds one slot row for a clinician other than the one the user chose. It keeps the raw slot and
 * the clinician details. Its display strings are worked out each time they are read, from the
 * slot's start time, its modality and the cost estimate. Nothing is cached, so a copy with a new
 * slot or estimate updates every string.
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

data class OtherClinicianSlotDetailItemState(
    override val viewType: AppointmentSlotViewType = AppointmentSlotViewType.OTHER_CLINICIAN_SLOT_DETAILS,
    val slotItem: CareTeamMemberSlots,
    val clinicianName: String? = null,
    val clinicianAddress: String? = null,
    val appointmentAddress: String? = null,
    val date: String? = null,
    val slotsAda: String? = null,
    val speciality: List<String>? = null,
    val photoUrl: String? = null,
    val homeDeploymentId: String? = null,
    val homeDeploymentURI: String? = null,
    val providerIdType: String? = null,
    val slottingPageAem: SlottingPage? = null,
    val costEstimateItemResponse: CostEstimateItemResponse? = null,
    val dotProgressIndicator: Boolean = false,
    val isSlotForNextYear: Boolean = true
) : ViewTypeItem {
    /**
     * Maps the slot's modality to an appointment type on each read; officeAddress depends on this.
     */
    val appointmentType get() = AppointmentType.getAppointmentType(slotItem.modality)

    /**
     * Drops leading zeros from the time, then adds the day indicator to the first token.
     */
    val timeText: String
        get() {
            // For example, "09:30 AM" becomes "9:30 AM" and "9:30" with the "AM" from
            // dayIndicator, giving "9:30 AM". A null start time gives an empty string. A time with
            // no space gives "9:30 " with a trailing space.
            return slotItem.appointmentStartTime?.trimStart('0')?.split(" ")?.takeIf { it.isNotEmpty() }?.let {
                "${it.first()} $dayIndicator"
            }.orEmpty()
        }

    /**
     * Takes the last space-separated token of the untrimmed start time, such as "AM".
     */
    val dayIndicator: String
        get() =
            slotItem.appointmentStartTime?.split(" ")?.takeIf { it.isNotEmpty() }?.let {
                // A time with only one token, such as "14:00", has no indicator and gives an empty
                // string.
                if (it.size >= 2) it.last() else ""
            }.orEmpty()

    /**
     * Only office appointments show an address; other modalities get an empty string even when
     * clinicianAddress is set.
     */
    val officeAddress: String
        get() =
            if (appointmentType == AppointmentType.OFFICE_APPOINTMENT) {
                // A null clinician address becomes an empty string rather than the text "null".
                clinicianAddress.orEmpty()
            } else {
                ""
            }

    // Patient liability is rounded down to whole dollars
    val costEstimateShareText: String
        get() =
            if (costEstimateItemResponse?.patientLiability.isNotKpBlank()) {
                "${slottingPageAem?.estimatedCostShareText}: $${
                    costEstimateItemResponse?.patientLiability?.toDouble()?.let { floor(it) }?.toLong()
                }"
            } else ""

    /**
     * Lists every constructor field but none of the derived display strings.
     */
    override fun toString(): String {
        return "OtherClinicianSlotDetailItemState(viewType=$viewType, " + "slotItem=$slotItem, " +
            "clinicianName=$clinicianName, clinicianAddress=$clinicianAddress, " +
            "appointmentAddress=$appointmentAddress, date=$date, slotsAda=$slotsAda, " +
            "speciality=$speciality, photoUrl=$photoUrl, homeDeploymentId=$homeDeploymentId, " +
            "homeDeploymentURI=$homeDeploymentURI, providerIdType=$providerIdType, " +
            "slottingPageAem=$slottingPageAem, costEstimateItemResponse=$costEstimateItemResponse, " +
            "dotProgressIndicator=$dotProgressIndicator, isSlotForNextYear=$isSlotForNextYear)"
    }
}
