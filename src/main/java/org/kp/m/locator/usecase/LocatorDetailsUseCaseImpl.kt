/*
 * Passes most locator lookups straight to the facility details repository, and builds a
 * DepartmentCache for the Colorado rules. buildColoradoFilterHelper reads the department category
 * definitions, then the departments and their hours. It then fills the cache in a fixed order:
 * definitions, the names from getTemporarilyClosedDepName, after-hours, emergency and pharmacy
 * hours, urgent care hours, and finally each facility's department list. getLocation wraps the
 * blocking Geocoder calls in a Single. That Single emits the first match, errors on an empty
 * result or an IOException, and emits nothing when there is nothing to look up.
 */
package org.kp.m.locator.usecase

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import io.reactivex.Single
import org.kp.m.commons.model.DepartmentCache
import org.kp.m.commons.model.Facility2
import org.kp.m.commons.model.locator.PhoneDirectoryEntry
import org.kp.m.commons.usecase.model.ExceptionHours
import org.kp.m.commons.usecase.model.FacilityOperatingHours
import org.kp.m.commons.usecase.model.UrgentCareHours
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locator.alllocations.viewmodel.FacilitiesDetails
import org.kp.m.locator.repository.local.LocatorFacilityDetailsRepository
import org.kp.mdk.log.KaiserDeviceLog
import java.io.IOException

class LocatorDetailsUseCaseImpl(
    private val locatorFacilityDetailsRepository: LocatorFacilityDetailsRepository,
    private val mGeocoder: Geocoder,
    private val kaiserDeviceLog: KaiserDeviceLog
) : LocatorDetailsUseCase {

    /**
     * A non-null facilityId selects single-facility mode, and facilityList is then ignored. A null
     * facilityId works over facilityList instead. For example, facilities 10 and 20 with
     * departments whose facilityId values are 10, 10 and 20 give the cache two departments under
     * 10 and one under 20.
     */
    fun buildColoradoFilterHelper(context: Context, facilityId: Int?, facilityList: List<Facility2>): DepartmentCache {
        val definitions = locatorFacilityDetailsRepository.getDepartmentCategories()
        // Get the departments, also used for the temporarily closed data
        val departmentDetails = if (facilityId != null) {
            getDepartmentBasedOnFacilityId(facilityId)
        } else {
            locatorFacilityDetailsRepository.getFacilityDepartments(facilityList)
        }

        // Get the department hours
        val hours = if (facilityId != null) {
            // The single-facility path calls the overload that takes a Boolean. The all-facilities
            // path passes facilityList, so the two modes may load hours differently.
            locatorFacilityDetailsRepository.getDepartmentHoursData(departmentDetails, true)
        } else {
            locatorFacilityDetailsRepository.getDepartmentHoursData(departmentDetails, facilityList)
        }

        // Start Making Helper Class
        val departmentCache = DepartmentCache()
        // First store Colorado definitions
        definitions.forEach {
            departmentCache.addColoradoDefinitionToHash(it.depName, it.categoryId)
        }

        // Next store Temporarily Close status for departments
        departmentDetails.forEach {
            departmentCache.addDepartmentNameTemporarilyClosed(
                it.id, getTemporarilyClosedDepName(it.departmentName)
            )
        }

        // Then store hours per department
        hours.first.forEach {
            // Only these three exact names are stored; any other department name is skipped. An
            // entry with a null departmentId is skipped too. When getDepartmentStatus returns
            // null, null hours are still stored under that id, so the id is present even without
            // hours.
            when (it.departmentName) {
                "After-hours Care" -> {
                    it.departmentId?.let { depId ->
                        val depHours = getDepartmentStatus(
                            hours, depId, "After-hours Care"
                        )?.let { status ->
                            it.toDepartmentHours(context, status)
                        }
                        departmentCache.addAfterHoursDeptToHash(depId, depHours)
                    }
                }
                "Emergency Services" -> {
                    it.departmentId?.let { depId ->
                        val depHours = getDepartmentStatus(
                            hours, depId, "Emergency Services"
                        )?.let { status ->
                            it.toDepartmentHours(context, status)
                        }
                        departmentCache.addEmergencyServicesDeptHoursToHash(depId, depHours)
                    }
                }
                "Pharmacy" -> {
                    it.departmentId?.let { depId ->
                        val depHours = getDepartmentStatus(
                            hours, depId, "Pharmacy"
                        )?.let { status ->
                            it.toDepartmentHours(context, status)
                        }
                        departmentCache.addPharmacyDeptToHash(depId, depHours)
                    }
                }
            }
        }

        // Then store open hours status for urgent care
        hours.second.forEach {
            // Here the status comes from the urgent care entry itself, not from
            // getDepartmentStatus. A null status stores null hours under that department id.
            if (it.departmentName.equals("Urgent Care")) {
                departmentCache.addUrgentCareDeptHoursToHash(
                    it.departmentId,
                    it.status?.let { status -> it.toDepartmentHours(context, status) }
                )
            }
        }

        // Then store filtered department data per facility
        if (facilityId != null) {
            // Only do this once.
            departmentCache.addColoradoSelectedDataToHash(
                facilityId,
                ArrayList(departmentDetails.map { it.toDepartment() })
            )
        } else {
            // Cycle through all facilities
            for (facility in facilityList) {
                // Departments are matched by comparing facilityId with facility.id. A facility
                // with no match still gets an entry holding an empty list.
                val depList = mutableListOf<FacilityDetails>()
                // This is still O(n^2), but reuses the already loaded departments.
                departmentDetails.forEach {
                    if (it.facilityId == facility.id)
                        depList.add(it)
                }
                departmentCache.addColoradoSelectedDataToHash(
                    facility.id,
                    ArrayList(depList.map { it.toDepartment() })
                )
            }
        }

        return departmentCache
    }

    /**
     * The default arguments come from the interface declaration, so a call with no arguments
     * arrives here with a null id and an empty list.
     */
    override fun getColoradoFilterHelper(
        context: Context,
        facilityId: Int?,
        facilityList: List<Facility2>
    ): DepartmentCache {
        return buildColoradoFilterHelper(context, facilityId, facilityList)
    }

    override fun getDailyHoursDataBasedOnFacilityId(facilityId: Int): FacilityOperatingHours? {
        return locatorFacilityDetailsRepository.getDailyHoursDataBasedOnFacilityId(facilityId)
    }

    override fun getDepartmentBasedOnFacilityId(facilityId: Int): List<FacilityDetails> {
        return locatorFacilityDetailsRepository.getDepartmentBasedOnFacilityId(facilityId)
    }

    override fun getDepartmentHoursData(departmentList: List<FacilityDetails>): Pair<List<FacilityOperatingHours>, List<UrgentCareHours>> {
        return locatorFacilityDetailsRepository.getDepartmentHoursData(departmentList)
    }

    override fun getExceptionHoursData(facilityAndDepartmentId: Pair<Int?, Int?>): ExceptionHours? {
        return locatorFacilityDetailsRepository.getExceptionHoursData(facilityAndDepartmentId)
    }

    override fun getFacilityDetailsBasedOnFacilityId(facilityId: Int): FacilitiesDetails? {
        return locatorFacilityDetailsRepository.getFacilityDetailsBasedOnFacilityId(facilityId)
    }

    override fun getHealthPlansList(healthPlan: String?): List<String> {
        // A null plan returns an empty list without calling the repository.
        if (healthPlan == null) return emptyList()
        return locatorFacilityDetailsRepository.getHealthPlansList(healthPlan)
    }

    /**
     * A blank locationName, as judged by isKpBlank, makes this a reverse lookup of up to 5 results
     * from the coordinates. Any other name gets ", USA" appended and is looked up forward, so
     * "Denver" becomes "Denver, USA". The call blocks, so the subscriber should run it off the
     * main thread.
     */
    override fun getLocation(location: Location?, locationName: String?): Single<Address> {
        return Single.create {
            try {
                // When no Geocoder is present, the emitter is never called and subscribers wait
                // forever.
                if (Geocoder.isPresent()) {
                    val locations = if (locationName.isKpBlank()) {
                        location?.let { mGeocoder.getFromLocation(it.latitude, it.longitude, 5) }
                    } else {
                        "$locationName, USA".let { mGeocoder.getFromLocationName(it, 5) }
                    }
                    // Nothing is emitted when there was nothing to look up
                    if (locations != null) {
                        if (locations.isNotEmpty()) {
                            it.onSuccess(locations.first())
                        } else {
                            // An empty result is reported as an error that has no message.
                            it.onError(Throwable())
                        }
                    }
                }
            } catch (e: IOException) {
                kaiserDeviceLog.w("Locator", e.message)
                // The IOException is only logged under the tag "Locator". The subscriber receives
                // a new bare Throwable, with no cause or message.
                it.onError(Throwable())
            }
        }
    }

    override fun getPhoneNumbersBasedOnDeptId(departmentId: String): List<PhoneDirectoryEntry> {
        return locatorFacilityDetailsRepository.getPhoneNumbersBasedOnDeptId(departmentId)
    }

    companion object
}
