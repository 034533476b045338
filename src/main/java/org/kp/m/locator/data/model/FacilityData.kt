/*
 * Bundles the facility list, search radius, optional search and device locations, an optional
 * department filter helper and an optional filtered list into one immutable value.
 */
package org.kp.m.locator.data.model

import android.location.Location
import org.kp.m.commons.model.DepartmentCache
import org.kp.m.commons.model.Facility2
import org.kp.m.locator.usecase.model.FilterFacilityData

data class FacilityData(
    val facilities: List<Facility2>,
    val coloradoDepartmentFilterHelper: DepartmentCache?,
    val searchRadius: Int,
    val currentSearchLocation: Location?,
    val currentDeviceLocation: Location?,
    val filteredFacilities: List<FilterFacilityData>?
)
