/*
 * Holds one immutable snapshot of the care team screen: the list items to render, a loading flag,
 * location and permission status, page content, patient details and appointment data. As a data
 * class, a new state is made with copy and compared field by field.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel

import android.location.Location
import org.kp.mobile.core.aem.CareTeamForMemberPageCard
import org.kp.mobile.core.aem.EnterpriseBookingAemResponse
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

/**
 * Only location, backAccessLabel and medicareStatus have defaults, so every other property must be
 * passed on construction; backAccessLabel can still be set to null despite its empty default.
 */
data class EnterpriseBookingCareTeamViewState(
    val careTeamMemberItems: List<ViewTypeItem>?,
    val loading: Boolean,
    val location: Location? = null,
    val isLocationPermissionProvided: Boolean,
    val careTeamForMemberPageCard: CareTeamForMemberPageCard?,
    val headerName: String,
    val backAccessLabel: String? = "",
    val proxyId: String,
    val appointmentData: List<AppointmentData>?,
    val enterPriseAemData: EnterpriseBookingAemResponse?,
    val patientGender: String?,
    val patientAge: Int?,
    val medicareStatus: Boolean = false,
    val ptPrimaryFacility: PtPrimaryFacilityData?
) {
    /**
     * This replaces the generated toString, so a property added to the constructor stays out of
     * this string until it is added here by hand.
     */
    override fun toString(): String {
        return "EnterpriseBookingCareTeamViewState(careTeamMemberItems=$careTeamMemberItems, loading=$loading, location=$location, isLocationPermissionProvided=$isLocationPermissionProvided, careTeamForMemberPageCard=$careTeamForMemberPageCard, headerName=$headerName, backAccessLabel=$backAccessLabel, proxyId=$proxyId, appointmentData=$appointmentData, enterPriseAemData=$enterPriseAemData, patientGender=$patientGender, patientAge=$patientAge, medicareStatus=$medicareStatus, ptPrimaryFacility=$ptPrimaryFacility)"
    }
}
