/*
 * Carries the display fields for one facility: address, type flags, hours and an optional alert
 * with its accessibility expand and collapse texts. Name, alert fields and hours may be null.
 */
package org.kp.m.locator.alllocations.viewmodel

data class FacilitiesDetails(
    val name: String?,
    val addressLine1: String,
    val addressLine2: String,
    val state: String,
    val isHospital: Boolean,
    val isPreferredFacility: Boolean,
    val affiliateIndicator: Boolean,
    val byAppointment: Boolean,
    val walkInCare: Boolean,
    val facilityDescription: String,
    val facilityType: String,
    val alertMessage: String?,
    val alertHeading: String?,
    val alertExpandADA: String?,
    val alertCollapseADA: String?,
    val isTemporarilyClosed: Boolean,
    val generalHoursDescription: String?,
    val formattedHours: String?
)
