/*
 * Declares the lookups behind facility detail screens: departments, operating and urgent-care
 * hours, exception hours, health plans, phone numbers and department categories. Both hours
 * methods return operating hours and urgent-care hours together as a Pair. The two
 * getDepartmentHoursData overloads differ in taking either an offline flag or the facility list.
 */
package org.kp.m.locator.repository.local

import org.kp.m.commons.model.Facility2
import org.kp.m.commons.model.locator.PhoneDirectoryEntry
import org.kp.m.commons.usecase.model.ExceptionHours
import org.kp.m.commons.usecase.model.FacilityOperatingHours
import org.kp.m.commons.usecase.model.UrgentCareHours
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locator.alllocations.viewmodel.FacilitiesDetails
import org.kp.m.locator.data.model.DepartmentCategory

interface LocatorFacilityDetailsRepository {
    fun getFacilityDepartments(facilities: List<Facility2>): List<FacilityDetails>

    /**
     * Closed departments are left out unless isOffline is true.
     */
    fun getDepartmentHoursData(departments: List<FacilityDetails>, isOffline: Boolean = false): Pair<List<FacilityOperatingHours>, List<UrgentCareHours>>

    /**
     * Either id in the pair may be null, and so may the result.
     */
    fun getExceptionHoursData(facilityAndDepartmentId: Pair<Int?, Int?>): ExceptionHours?

    fun getDepartmentHoursData(departments: List<FacilityDetails>, facility: List<Facility2>): Pair<List<FacilityOperatingHours>, List<UrgentCareHours>>

    fun getDailyHoursDataBasedOnFacilityId(facilityId: Int): FacilityOperatingHours?

    fun getDepartmentBasedOnFacilityId(facilityId: Int): List<FacilityDetails>
    fun getFacilityDetailsBasedOnFacilityId(facilityId: Int): FacilitiesDetails?
    fun getHealthPlansList(plansId: String): List<String>
    fun getPhoneNumbersBasedOnDeptId(departmentId: String): List<PhoneDirectoryEntry>

    fun getDepartmentCategories(): List<DepartmentCategory>

}
