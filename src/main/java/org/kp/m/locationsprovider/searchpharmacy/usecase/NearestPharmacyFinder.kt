/*
 * Returns pharmacy departments from local storage sorted by straight-line distance from a zip
 * code. It loads departments of the given type in the user's region and keeps only those with
 * coordinates, city, state and zip. It then geocodes the zip code within the region and sorts by
 * distance from the first address found. Each distance is written onto the FacilityDetails objects
 * themselves before sorting. If no department qualifies or geocoding finds no address, the result
 * is empty, and a geocoder IOException propagates to the caller.
 */
package org.kp.m.locationsprovider.searchpharmacy.usecase

import android.location.Address
import android.location.Geocoder
import java.io.IOException
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.facility.DepartmentType
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.user.Region
import org.kp.m.locationsprovider.locator.business.RegionType
import org.kp.m.locationsprovider.searchpharmacy.repository.local.DepartmentLocalDataSource

class NearestPharmacyFinder constructor(
    private val geocoder: Geocoder,
    private val searchPharmacyLocalRepository: DepartmentLocalDataSource
) : PharmacySearchUseCase {

    companion object

    @Throws(IOException::class)
    override fun searchNearestPharmacy(
        zipCode: String,
        departmentType: DepartmentType,
        userLoggedInRegion: Region,
        includeInactive: Boolean
    ): List<FacilityDetails> {
        // The coordinate check here guarantees non-null latitude and longitude later, so the 0.0
        // fallbacks in sortByDistance do not apply to these facilities.
        val facilities = searchPharmacyLocalRepository.getDepartments(departmentType, userLoggedInRegion, includeInactive)
            .filter { department -> department.hasRequiredLocationFields() }

        if (facilities.isEmpty()) {
            return facilities
        }

        // The region code is looked up by name to get the region text placed in the geocoding
        // query.
        val regionType = RegionType.valueOf(userLoggedInRegion.kpRegionCode).regionType

        // Geocode the zip code within the user's region to get the origin point for distances
        val addresses = geocoder.getFromLocationName("$zipCode, $regionType, US", 1)
        // At most one address is requested, and only the first is used as the origin.
        return addresses.sortByDistance(facilities)
    }

    /**
     * Receiver may be null, as the geocoder result is, and null or empty yields an empty list
     * rather than an unsorted one.
     */
    private fun List<Address>?.sortByDistance(pharmacies: List<FacilityDetails>): List<FacilityDetails> {
        if (this.isNullOrEmpty()) {
            return emptyList()
        }
        val first = this.first()
        val myLatitude = first.latitude
        val myLongitude = first.longitude
        val orderedPharmacies = pharmacies.map {
            // apply mutates each facility and returns it, so the sorted list holds the same
            // objects passed in, now carrying a distance.
            it.apply {
                val latitude = it.latitude ?: 0.0
                val longitude = it.longitude ?: 0.0
                this.distance = GeoDistance.getDistanceBetweenTwoLocations(
                    myLatitude,
                    myLongitude,
                    latitude,
                    longitude
                )
            }
        }.sortedWith(DistanceComparator())
        return orderedPharmacies
    }

    class DistanceComparator : Comparator<FacilityDetails> {
        override fun compare(firstFacility: FacilityDetails, secondFacility: FacilityDetails): Int {
            // compareValues orders a null distance before any non-null one.
            return compareValues(firstFacility.distance, secondFacility.distance)
        }
    }

    private fun FacilityDetails.hasRequiredLocationFields(): Boolean {
        return this.latitude != null && this.longitude != null
                && city.isNotKpBlank()
                && state.isNotKpBlank()
                && zip.isNotKpBlank()
    }
}
