/*
 * Finds the pharmacy department whose nhinId matches a given id. The public method checks location
 * availability and reads the current location only when it is available. The search then sets that
 * location on the locator and returns the first matching department from the user's region, or
 * null.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.local

import android.content.Context
import android.location.Location
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.LocationHelper
import org.kp.m.domain.models.facility.DepartmentType
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locationsprovider.locator.business.DepartmentLocator

class NhinDepartmentRepository constructor(
    private val context: Context,
    private val kpSessionManager: SessionManager,
    private val locationUtil: LocationHelper,
    private val searchManager: DepartmentLocator
) : DepartmentLocalSource {
    override fun retrieveDepartmentForNhinId(nhinId: String): FacilityDetails? {
        val isLocationAvailable = locationUtil.isLocationAvailable()
        return findDepartmentByNhinId(
            nhinId, isLocationAvailable, if (isLocationAvailable) locationUtil.currentLocation else null
        )
    }

    fun findDepartmentByNhinId(nhinId: String, isLocationAvailable: Boolean, currentLocation: Location?): FacilityDetails? {
        // When no location is available, setCurrentLocation is skipped, so the locator keeps
        // whatever location it already held.
        if (isLocationAvailable) {
            searchManager.setCurrentLocation(currentLocation)
        }
        // Matching ignores case, and if several departments share the id, the first one in the
        // locator's order wins.
        return searchManager.findDepartments(
            context, DepartmentType.Pharmacies.name,
            kpSessionManager.user.region, true
        ).firstOrNull { it.nhinId.equals(nhinId, true) }
    }
}
