/*
 * Gathers what a schedule-an-appointment row needs: page content, any stored appointment data, and
 * patient context of proxy ID, gender, age, primary facility and applied clinicians.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.mobile.core.aem.HowCanWeHelpYouPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

/**
 * Only the page content is required; every other input is nullable. viewType defaults to
 * SCHEDULE_AN_APPOINTMENT as the last parameter, so positional calls still work.
 */
data class HowCanWeHelpYouScheduleAnAppointmentItemState(
        val howCanWeHelpYouPageAem: HowCanWeHelpYouPage,
        val appointmentData: AppointmentData?,
        val proxyId: String?,
        val patientGender: String?,
        val patientAge: Int?,
        val ptPrimaryFacility: PtPrimaryFacilityData?,
        val appliedClinicians: String?,
        override val viewType: HowCanWeHelpYouViewType = HowCanWeHelpYouViewType.SCHEDULE_AN_APPOINTMENT
) : ViewTypeItem
