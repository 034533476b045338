/*
 * Immutable holder pairing a provider's identifiers, name and contact details with a facility
 * department's identifiers, name and location; four fields may be null.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.local.model

data class EpicFacilityInfo(
    val providerID: String,
    val providerName: String,
    val providerIdCID: String,
    val providerPhoneNumber: String?,
    val providerTimezoneTitle: String?,
    val relationshipEntitlementId: String,
    val address: String?,
    val departmentID: String,
    val departmentIdCID: String,
    val departmentName: String,
    val locationInstructions: String?
)
