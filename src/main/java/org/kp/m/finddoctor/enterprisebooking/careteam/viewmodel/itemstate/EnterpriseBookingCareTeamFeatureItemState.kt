/*
 * Holds the state for a care team section row in the enterprise booking list. It carries the
 * members' appointment data, card and shared content, display texts and accessibility texts,
 * location and clinician flags, and patient details. Its view type defaults to CARE_TEAM_SECTION.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate

import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.careteam.view.EnterpriseBookingCareTeamViewType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

/**
 * The icon id is worked out once, when the object is built, from careTeamMembers.appointmentType.
 * A copy() that swaps only careTeamMembers keeps the old icon id, so pass getTypeIconId again when
 * you change it. Required fields follow fields that have defaults, so callers that skip those
 * defaults must use named arguments.
 */
data class EnterpriseBookingCareTeamFeatureItemState(
    val careTeamMembers: AppointmentData,
    val careTeamCard: CareTeamCard,
    val enterpriseBookingCommon: EnterpriseBookingCommon?,
    override val viewType: EnterpriseBookingCareTeamViewType = EnterpriseBookingCareTeamViewType.CARE_TEAM_SECTION,
    val distanceText: String? = null,
    // Defaults to the icon of the members' appointment type
    val getTypeIconId: Int = AppointmentType.getAppointmentType(careTeamMembers.appointmentType).typeIconId,
    val isLocationPermissionProvided: Boolean,
    val adaTextForCurrentAppointment: String,
    val appointmentLabelWithTime: String?,
    val viewAllAvailabilityText: String,
    val viewAllAvailabilityAdaText: String,
    val showLocationCard: Boolean,
    val clinicianInfoEnabled: Boolean = false,
    val proxyId: String,
    val patientGender: String?,
    val patientAge: Int?,
    val ptPrimaryFacilityData: PtPrimaryFacilityData?
) : ViewTypeItem
