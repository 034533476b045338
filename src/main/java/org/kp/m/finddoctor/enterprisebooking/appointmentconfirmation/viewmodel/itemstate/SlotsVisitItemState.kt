/*
 * Holds the visit-type row of the appointment confirmation list. It keeps the booked appointment
 * data, the confirmation page content and the patient instructions together. It also picks the
 * header text that fits the appointment's type.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate

import org.kp.mobile.core.aem.AemConfirmationPage
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder.ConfirmationAppointmentViewType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData

data class SlotsVisitItemState(
    override val viewType: ConfirmationAppointmentViewType = ConfirmationAppointmentViewType.APPOINTMENT_VISIT_TYPE_DESC,
    private val aemConfirmationPage: AemConfirmationPage,
    private val careTeamMemberItem: AppointmentData,
    val patientInstructions: String
) : ViewTypeItem {
    /**
     * Converts the appointment's raw appointmentType into an AppointmentType and returns the
     * matching header from the confirmation page content. For example, an office appointment
     * yields officeHeader. NONE yields null, so the row must cope with a missing label.
     */
    fun getAppointmentTypeLabel(): String? {
        val appointmentType = AppointmentType.getAppointmentType(careTeamMemberItem.appointmentType)
        val appointmentTypeLabel =
            when (appointmentType) {
                AppointmentType.OFFICE_APPOINTMENT -> aemConfirmationPage.officeHeader
                AppointmentType.PHONE_APPOINTMENT -> aemConfirmationPage.phoneHeader
                AppointmentType.VIDEO_APPOINTMENT -> aemConfirmationPage.videoHeader
                AppointmentType.NONE -> null
            }.exhaustive
        return appointmentTypeLabel
    }
}
