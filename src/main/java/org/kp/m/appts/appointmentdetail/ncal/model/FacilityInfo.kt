/*
 * Identifies a facility by ID and name; the phone number and address may be null.
 */
package org.kp.m.appts.appointmentdetail.ncal.model

data class FacilityInfo(
    val facilityID: String,
    val facilityName: String,
    val facilityPhoneNumber: String?,
    val address: Address?
)
