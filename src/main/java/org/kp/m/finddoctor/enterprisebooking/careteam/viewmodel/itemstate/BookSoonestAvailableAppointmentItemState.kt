/*
 * One list row for the care team screen, bound to the BOOK_SOONEST_APPOINTMENTS_AVAILABLE view
 * type by default. It carries the row's text, a flag for showing its button, and the appointment,
 * proxy and patient data that go with it.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.careteam.view.EnterpriseBookingCareTeamViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

/**
 * accessLabel and appliedClinicians default to empty strings, while patientGender, patientAge and
 * ptPrimaryFacilityData may be null and must still be passed explicitly.
 */
data class BookSoonestAvailableAppointmentItemState(
    val subText: String,
    val bookSoonestAvailableBtnTitle: String,
    val careTeamMembers: AppointmentData,
    val showSoonestAvailableButton: Boolean,
    val proxyId: String,
    val patientGender: String?,
    val patientAge: Int?,
    val accessLabel: String = "",
    val appliedClinicians: String = "",
    val ptPrimaryFacilityData: PtPrimaryFacilityData?,
    override val viewType: EnterpriseBookingCareTeamViewType = EnterpriseBookingCareTeamViewType.BOOK_SOONEST_APPOINTMENTS_AVAILABLE,
) : ViewTypeItem {
    /**
     * Hand-written in place of the generated toString and includes viewType, so any new property
     * must be appended here as well.
     */
    override fun toString(): String {
        return "EnterpriseBookingBookSoonestAvailableAppointmentItemState(subText=$subText, bookSoonestAvailableBtnTitle=$bookSoonestAvailableBtnTitle, careTeamMembers=$careTeamMembers, showSoonestAvailableButton=$showSoonestAvailableButton, proxyId=$proxyId, patientGender=$patientGender, patientAge=$patientAge, accessLabel=$accessLabel, appliedClinicians=$appliedClinicians, ptPrimaryFacilityData=$ptPrimaryFacilityData, viewType=$viewType)"
    }
}
