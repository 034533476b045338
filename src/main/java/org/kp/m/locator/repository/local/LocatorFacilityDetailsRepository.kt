package org.kp.m.locator.repository.local

import org.kp.m.commons.model.Facility2
import org.kp.m.commons.model.locator.PhoneDirectoryEntry
import org.kp.m.commons.usecase.model.ExceptionHours
import org.kp.m.commons.usecase.model.FacilityOperatingHours
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locator.alllocations.viewmodel.FacilitiesDetails
import org.kp.m.locator.data.model.DepartmentCategory

/**
 * Lookups of departments, hours, plans and phone numbers behind the facility details screens.
 */
interface LocatorFacilityDetailsRepository {
    fun getFacilityDepartments(facilities: List<Facility2>): List<FacilityDetails>

    /**
     * Closed departments are left out unless includeClosed is true. The untyped Pair leaves
     * callers to cast its parts.
     */
    fun getDepartmentHoursData(departments: List<FacilityDetails>, includeClosed: Boolean = false): Pair<*, *>

    fun getExceptionHoursData(dayToExceptionHours: Pair<*, *>): ExceptionHours

    fun getDepartmentHoursData(departments: List<FacilityDetails>, facility: List<Facility2>): Pair<*, *>

    fun getDailyHoursDataBasedOnFacilityId(facilityId: Int): FacilityOperatingHours

    fun getDepartmentBasedOnFacilityId(facilityId: Int): List<FacilityDetails>
    fun getFacilityDetailsBasedOnFacilityId(facilityId: Int): FacilitiesDetails
    fun getHealthPlansList(plansId: String): List<String>
    /**
     * May return null rather than an empty list, so callers must handle both.
     */
    fun getPhoneNumbersBasedOnDeptId(departmentId: String): List<PhoneDirectoryEntry>?

    fun getDepartmentCategories(): List<DepartmentCategory>

}
