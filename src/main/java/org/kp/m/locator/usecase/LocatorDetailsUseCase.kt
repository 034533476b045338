package org.kp.m.locator.usecase

import android.content.Context
import android.location.Address
import android.location.Location
import io.reactivex.Single
import org.kp.m.commons.model.DepartmentCache
import org.kp.m.commons.model.Facility2
import org.kp.m.commons.model.locator.PhoneDirectoryEntry
import org.kp.m.commons.usecase.model.ExceptionHours
import org.kp.m.commons.usecase.model.FacilityOperatingHours
import org.kp.m.commons.usecase.model.UrgentCareHours
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locator.alllocations.viewmodel.FacilitiesDetails

/**
 * Contract for the locator detail screens. The default arguments of getColoradoFilterHelper are
 * declared here, and Kotlin does not let an override redeclare them. A call through this interface
 * with no facilityId and no list therefore asks for the all-facilities mode over an empty list.
 * Every method except getLocation returns its result directly, so callers must not run them on a
 * thread that cannot block. getLocation returns a Single, and that Single may never emit, as the
 * implementation shows. Health plans and phone numbers are returned as lists, so an empty list is
 * a normal result and not an error.
 */
interface LocatorDetailsUseCase {

    /**
     * Gets the daily hours for the facility based on the facility id.
     * @param facilityId: The id of the cached facility whose hours are desired
     * @return Daily hours for the cached facility
     */
    fun getDailyHoursDataBasedOnFacilityId(facilityId: Int): FacilityOperatingHours?

    /**
     * Gets the department details for the selected facility based on the facility id
     * @param facilityId: The id of the selected facility whose department details is desired
     * @return Department details of the selected facility
     */
    fun getDepartmentBasedOnFacilityId(facilityId: Int): List<FacilityDetails>

    /**
     * Gets the list of daily hours and urgent care hours for the selected facility
     * @param List of department details for the selected facility
     * @return Pair value of list of daily hours and urgent care hours for the selected facility
     */
    fun getDepartmentHoursData(departmentList: List<FacilityDetails>): Pair<List<FacilityOperatingHours>, List<UrgentCareHours>>

    /**
     * Gets the exception hours for the selected facility
     * @param Pair value where first item is the facility id, second item is the department id
     * @return Exception hours for the selected facility
     */
    fun getExceptionHoursData(facilityAndDepartmentId: Pair<Int?, Int?>): ExceptionHours?

    /**
     * Gets the details of the selected facility
     * @param facilityId: The id of the selected facility
     * @return Details of the selected facility
     */
    fun getFacilityDetailsBasedOnFacilityId(facilityId: Int): FacilitiesDetails?

    /**
     * Gets the list of health plans for the facility
     * @param healthPlan: The health plan value of the selected facility
     * @return List of health plans, empty when [healthPlan] is null
     */
    fun getHealthPlansList(healthPlan: String?): List<String>

    /**
     * Gets the address of the selected location
     * @param location: The latitude/longitude details of the location, used when [locationName] is blank
     * @param locationName: The place name to look up in the USA
     * @return The first matching address
     */
    fun getLocation(location: Location?, locationName: String?): Single<Address>

    /**
     * Gets the list of phone numbers for the selected facility
     * @param departmentId: The id of the department of the selected facility
     * @return List of phone numbers of the selected facility department
     */
    fun getPhoneNumbersBasedOnDeptId(departmentId: String): List<PhoneDirectoryEntry>

    /**
     * Builds the department cache with the colorado data.
     *
     * @param facilityId, The facility ID also known as the location ID for the selected facility.
     * This is NULLABLE because this feature covers two cases.
     * 1. We need to filter colorado related data from ALL facilities
     * 2. We need to build the data variables for the selected facility's colorado rules.
     *
     * @param facilityList List<Facility>, The list of facilities we want to apply the
     * colorado business rules on.
     *
     * @return The filled department cache.
     */
    fun getColoradoFilterHelper(context: Context, facilityId: Int? = null, facilityList: List<Facility2> = emptyList()): DepartmentCache
}
