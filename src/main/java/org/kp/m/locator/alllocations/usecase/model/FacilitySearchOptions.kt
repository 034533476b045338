/*
 * Holds a facility id and optional search name; both default when omitted.
 */
package org.kp.m.locator.alllocations.usecase.model

data class FacilitySearchOptions(
    val facilityId: Int = 0,
    val facilitySearchName: String? = null
)
