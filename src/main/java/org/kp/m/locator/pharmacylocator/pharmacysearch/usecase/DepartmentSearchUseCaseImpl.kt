package org.kp.m.locator.pharmacylocator.pharmacysearch.usecase

import android.location.Address
import android.location.Geocoder
import io.reactivex.Single
import java.io.IOException
import java.util.Comparator
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.StringUtil2
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locationsprovider.locator.business.RegionType
import org.kp.m.locationsprovider.searchpharmacy.usecase.GeoDistance
import org.kp.mobile.core.DataResult

/**
 * Handles search functionality.
 * Filters all available departments based on matching user search text with available data
 * If user search text is a valid zip code.
 *      Getting coordinates by searched zip code using [Geocoder]
 *      Using those coordinates, distance to all departments calculated using [GeoDistance.getDistanceBetweenTwoLocations]
 *      keeping the departments within 250 of that distance, sorted by distance
 * else
 * search user text with all department information [FacilityDetails]
 * returning back [DataResult.Success] with the matching departments
 */
class DepartmentSearchUseCaseImpl(private val sessionManager: SessionManager, private val geocoder: Geocoder) : PharmacySearchUseCase {

    /**
     * Text that passes the zip check is always geocoded, even if it would also match a name. All
     * other text is matched as a substring.
     */
    override fun getDepartmentBySearchText(searchText: String, departmentList: List<FacilityDetails>): Single<DataResult<List<FacilityDetails>>> =
        if (StringUtil2.isValidZipCode(searchText)) {
            searchByZipCode(
                searchText,
                departmentList
            )
        } else {
            searchByText(
                searchText,
                departmentList
            )
        }

    /**
     * Handle search by zip code by fetching current latitude and longitude using Geocoder
     * After updating current latitude and longitude, need to update distance value for all departments
     * Then sort the departments by distance and keep those within the service radius.
     */
    private fun searchByZipCode(
        searchText: String,
        departmentList: List<FacilityDetails>
    ): Single<DataResult<List<FacilityDetails>>> {
        return Single.create { emitter ->
            val userRegion = sessionManager.getLoggedInUserRegion().kpRegionCode
            // For example "94612, <region type>, US". If the region code names no RegionType
            // constant, valueOf throws and the Single reports an error.
            val formattedAddress = "$searchText, ${RegionType.valueOf(userRegion).regionType}, US"

            try {
                // At most one geocoder result is requested, and only the first is used.
                val addresses = geocoder.getFromLocationName(formattedAddress, 1)
                if (addresses.isNullOrEmpty()) {
                    emitter.onSuccess(DataResult.Success(emptyList()))
                } else {
                    val address = addresses.first()
                    val filteredDepartments = filterDepartmentsByDistance(address, departmentList)
                    emitter.onSuccess(DataResult.Success(filteredDepartments))
                }
            } catch (e: IOException) {
                // A geocoder I/O failure is reported as an error, distinct from "no match".
                emitter.onError(e)
            }
        }
    }

    private fun filterDepartmentsByDistance(address: Address, departmentList: List<FacilityDetails>): List<FacilityDetails> {
        val currentLatitude = address.latitude
        val currentLongitude = address.longitude

        // apply overwrites distance on the caller's own FacilityDetails objects. A missing
        // coordinate is measured as 0.0.
        val calculatedDetails = departmentList.map { department ->
            val departmentLatitude = department.latitude ?: 0.0
            val departmentLongitude = department.longitude ?: 0.0

            department.apply {
                distance = GeoDistance.getDistanceBetweenTwoLocations(currentLatitude, currentLongitude, departmentLatitude, departmentLongitude)
            }
        }.sortedWith(DistanceComparator())

        // The list is sorted before filtering, and filter keeps that order. The 250.0 limit is
        // inclusive and in the units GeoDistance returns.
        return calculatedDetails.filter {
            it.distance.toDouble() <= 250.0
        }
    }

    /**
     * If search text isn't a valid zip code, doing search on all items available currently in locator list
     * Filtering department list based on [FacilityDetails.addressLine], [FacilityDetails.facilityName], [FacilityDetails.city], [FacilityDetails.state], [FacilityDetails.zip]
     * and clearing the distance of the matching departments
     */
    private fun searchByText(
        searchText: String,
        departmentList: List<FacilityDetails>
    ): Single<DataResult<List<FacilityDetails>>> {
        return Single.create { emitter ->
            val lowerCaseSearchText = searchText.lowercase()
            // The query is lowercased once here and each field per comparison. An empty query
            // matches any department with a non-null field. Distance is cleared on the caller's
            // objects.
            val filteredDepartments = departmentList.filter { department ->
                matchesSearchText(department, lowerCaseSearchText)
            }.onEach { it.distance = null }

            emitter.onSuccess(DataResult.Success(filteredDepartments))
        }
    }

    private fun matchesSearchText(department: FacilityDetails, lowerCaseSearchText: String): Boolean =
        containsIgnoreCase(department.addressLine, lowerCaseSearchText) ||
                containsIgnoreCase(department.facilityName, lowerCaseSearchText) ||
                containsIgnoreCase(department.city, lowerCaseSearchText) ||
                containsIgnoreCase(department.state, lowerCaseSearchText) ||
                containsIgnoreCase(department.zip, lowerCaseSearchText)

    /**
     * A null field never matches.
     */
    private fun containsIgnoreCase(src: String?, query: String) = src?.lowercase()?.contains(query) == true

    private class DistanceComparator : Comparator<FacilityDetails> {
        /**
         * compareValues orders a null distance before any value.
         */
        override fun compare(o1: FacilityDetails, o2: FacilityDetails) = compareValues(o1.distance, o2.distance)
    }
}
