/*
 * Holds one surgery appointment's details, with most text fields defaulting to an empty string.
 * Its functions reduce fields to Booleans, such as visibility flags, each built on isNotKpBlank
 * checks of one or more fields.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import java.time.ZoneId
import java.util.Date
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentItemState
import org.kp.m.domain.isNotKpBlank

data class SurgeryDetailsModel(
    val arrivalTime: String? = "",
    val isSurgeryIn48Hours: Boolean = false,
    val contentDescription: String? = "",
    val surgeryName: String? = "",
    val surgeryDate: String? = "",
    val surgeryBeginTime: String? = "",
    val surgeryTime: String? = "",
    val surgeryArrivalTime: String? = "",
    val facilityName: String? = "",
    val facilityAddress: String? = "",
    val googleAddress: String? = "",
    val mapTitleAddress: String? = "",
    val patientName: String? = "",
    val patientId: String? = "",
    val instruction: String? = "",
    val surgeonDetailsList: List<EpicAppointmentItemState> = emptyList(),
    val locationInstruction: String? = "",
    val surgeryAt: String? = "",
    val providerTimezone: String? = "",
    val surgeryTimeHeader: String? = "",
    val zoneId: ZoneId? = null,
    val date: Date? = null,
    val title: String? = "",
    val locationAbbreviation: String? = "",
    val region: String? = "",
    val providerID: String? = "",
    val csnFromFA: String? = "",
    val proxyRelationshipID: String? = ""
) {
    /**
     * True only when region, csnFromFA, providerID and surgeryDate all pass isNotKpBlank; any
     * single failing field makes the whole check false.
     */
    fun isCheckListParamsNotBlank(): Boolean {
        return region.isNotKpBlank() && csnFromFA.isNotKpBlank() && providerID.isNotKpBlank() && surgeryDate.isNotKpBlank()
    }

    fun instructionVisibility() = instruction.isNotKpBlank()

    fun addressVisibility() = googleAddress.isNotKpBlank()

    /**
     * Also requires googleAddress, so location instructions are shown only when addressVisibility
     * is true as well.
     */
    fun locationInstructionVisibility() =
        locationInstruction.isNotKpBlank() && googleAddress.isNotKpBlank()

    /**
     * This check and facilityName48HoursVisibility split on isSurgeryIn48Hours: with a non-blank
     * facilityName exactly one is true, e.g. isSurgeryIn48Hours = true makes only the 48-hour
     * variant true.
     */
    fun facilityNameVisibility() = facilityName.isNotKpBlank() && !isSurgeryIn48Hours

    fun facilityName48HoursVisibility() = facilityName.isNotKpBlank() && isSurgeryIn48Hours

    fun isTitleLocationAndRegionNotBlank() =
        title.isNotKpBlank() && locationAbbreviation.isNotKpBlank() && region.isNotKpBlank()
}
