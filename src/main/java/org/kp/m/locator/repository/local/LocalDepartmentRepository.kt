/*
 * Reads locator data from the local location database with SQLite raw queries: departments, their
 * daily and exception hours, facility details, department categories, health plans and phone
 * numbers. Each public method builds a parameterized SQL string, opens a fresh
 * LocationDatabaseHelper and runs the query through rawQuery2. The local readers then walk the
 * cursor, map the rows to models and close both the cursor and that helper. Hours become display
 * text by matching each row's department id against the slots in DepartmentData, then comparing
 * the row's day with today in the row's own timezone. Urgent care rows go into a separate list
 * from the other slotted departments, so the hour lookups return a pair of lists.
 */
package org.kp.m.locator.repository.local

import android.content.Context
import android.database.Cursor
import android.database.SQLException
import org.kp.m.commons.model.Facility2
import org.kp.m.commons.model.locator.PhoneDirectoryEntry
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.commons.usecase.model.DaysOfWeek
import org.kp.m.commons.usecase.model.ExceptionHours
import org.kp.m.commons.usecase.model.FacilityOperatingHours
import org.kp.m.commons.usecase.model.UrgentCareHours
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.getInt
import org.kp.m.core.extensions.getLong
import org.kp.m.core.extensions.getString
import org.kp.m.core.textresource.TextResource
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.takeIfNotKpBlank
import org.kp.m.locator.R
import org.kp.m.locator.alllocations.viewmodel.FacilitiesDetails
import org.kp.m.locator.business.DeptHoursUtils
import org.kp.m.locator.data.model.DepartmentCategory
import org.kp.m.locator.usecase.getExceptionHours
import org.kp.m.locator.usecase.getFacilityHours
import org.kp.m.locator.usecase.getFacilityShiftStatus
import org.kp.m.locator.usecase.getUpdatedDepartmentData
import org.kp.m.locator.usecase.isDepartmentClosed
import org.kp.m.locator.usecase.isDepartmentOpenAllDay
import org.kp.m.locator.usecase.model.DepartmentData
import org.kp.m.locator.utils.getCategories
import org.kp.m.locator.utils.getColumnData
import org.kp.m.locator.utils.getHealthPlanList
import org.kp.m.locator.utils.getPhoneNumbersBasedOnDeptId
import org.kp.m.locator.utils.getWhereClauseData
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Holds no cache or mutable state. Every call creates its own LocationDatabaseHelper, so calls are
 * independent, and each local reader closes the cursor and helper it is handed.
 */
class LocalDepartmentRepository(
    private val context: Context,
    private val logger: KaiserDeviceLog
) : LocatorFacilityDetailsRepository {


    /**
     * Returns the departments of every facility in the list from a single IN query, in cursor
     * order rather than grouped by facility.
     */
    override fun getFacilityDepartments(facilityList: List<Facility2>): List<FacilityDetails> {
        return queryDepartmentsByFacilities(facilityList)
    }

    override fun getDepartmentBasedOnFacilityId(facilityId: Int): List<FacilityDetails> {
        return queryDepartmentsByFacility(context, facilityId)
    }

    /**
     * The pair is (facilityId, departmentId) and a non-null facility id takes precedence. The
     * result is the last row whose window contains the current time, or null.
     */
    override fun getExceptionHoursData(facilityAndDepartmentId: Pair<Int?, Int?>): ExceptionHours? {
        return queryExceptionHours(context, facilityAndDepartmentId)
    }

    /**
     * Reads every row of departmentCategory with no filter or arguments. The cursor is null if the
     * query failed, and it is passed to getCategories together with the helper.
     */
    override fun getDepartmentCategories(): List<DepartmentCategory> {
        val query = "SELECT * FROM departmentCategory"
        val locationDatabaseHelper = LocationDatabaseHelper(context, logger)
        val cursor = rawQuery2(locationDatabaseHelper, query, arrayOf())
        return getCategories(cursor, locationDatabaseHelper)
    }

    /**
     * Variant with a facility list. Each department gets its own DepartmentData from
     * buildUpdatedDepartmentMap, and urgent care entries are kept only for today.
     */
    override fun getDepartmentHoursData(
        departmentList: List<FacilityDetails>,
        facilityList: List<Facility2>
    ): Pair<List<FacilityOperatingHours>, List<UrgentCareHours>> {
        return queryDepartmentHours(context, departmentList, facilityList)
    }

    /**
     * Variant without facilities. One DepartmentData is derived from the categories of the whole
     * department list, and isOffline is passed on as the isDepartment flag of the shift status.
     */
    override fun getDepartmentHoursData(
        departmentList: List<FacilityDetails>,
        isOffline: Boolean
    ): Pair<List<FacilityOperatingHours>, List<UrgentCareHours>> {
        return getDepartmentHoursByIds(context, departmentList, isOffline)
    }

    override fun getHealthPlansList(regionCode: String): List<String> {
        // DISTINCT with ORDER BY returns each plan type once, sorted, across all facilities in the
        // region. The region is bound as an argument rather than concatenated into the SQL.
        val query = "SELECT DISTINCT type FROM planType AS planType " +
                "INNER JOIN facility AS facility on facility._id = planType.facilityId " +
                "WHERE " + " region = ? ORDER BY type"
        val locationDatabaseHelper = LocationDatabaseHelper(context, logger)
        return getHealthPlanList(rawQuery2(locationDatabaseHelper, query, arrayOf(regionCode)), locationDatabaseHelper).toList()
    }

    override fun getPhoneNumbersBasedOnDeptId(departmentId: String): List<PhoneDirectoryEntry> {
        // Joins the link table to phoneNumber, so a single department id returns every phone entry
        // linked to it.
        val query = "SELECT name, number, phoneNumberDescription, formattedHoursDescription FROM phoneNumberToDepartment AS phoneToDept " +
                "INNER JOIN phoneNumber AS phone ON phone._id = phoneToDept.phoneNumberId WHERE " +
                " departmentId = ?"
        val locationDatabaseHelper = LocationDatabaseHelper(context, logger)
        return getPhoneNumbersBasedOnDeptId(rawQuery2(locationDatabaseHelper, query, arrayOf(departmentId)), locationDatabaseHelper).toList()
    }

    override fun getFacilityDetailsBasedOnFacilityId(facilityId: Int): FacilitiesDetails? {
        return queryFacilityDetails(context, facilityId)

    }

    /**
     * Returns only today's hours for the facility with the display status already filled in, or
     * null when no row matches today or the query fails.
     */
    override fun getDailyHoursDataBasedOnFacilityId(facilityId: Int): FacilityOperatingHours? {
        return queryDailyHours(context, facilityId)
    }

    private fun queryDailyHours(context: Context, facilityId: Int): FacilityOperatingHours? {
        // Facility-level hours are filtered by facilityId, while the department hour queries
        // further down filter dailyHours by departmentId.
        var modifiedQuery = StringBuilder()
        modifiedQuery.append(
            "SELECT dayOfWeek, shift1StartTime, shift1EndTime, shift2StartTime, shift2EndTime, open24hours, closed, " +
                    "timezone FROM dailyHours WHERE facilityId = ?"
        )
        val locationDatabaseHelper = LocationDatabaseHelper(context, logger)
        val cursor =
            rawQuery2(locationDatabaseHelper, modifiedQuery.toString(), arrayOf(facilityId.toString()))
        return readDailyHours(cursor, context, locationDatabaseHelper)
    }

    private fun readDailyHours(
        cursor: Cursor?,
        context: Context,
        locationDatabaseHelper: LocationDatabaseHelper
    ): FacilityOperatingHours? {
        var facilityHours: FacilityOperatingHours? = null
        // A null cursor means rawQuery2 failed and has already closed the helper, so nothing more
        // is done here.
        if (cursor != null && !cursor.isClosed) {
            cursor.moveToFirst()
            // Stops at the first row whose dayOfWeek equals today. Later rows are not read, and
            // the cursor and helper are closed either way.
            while (!cursor.isAfterLast) {
                facilityHours = readMatchingDailyHours(cursor, context)
                if (facilityHours != null) {
                    break
                }
                cursor.moveToNext()
            }
            if (!cursor.isClosed) {
                cursor.close()
            }

            locationDatabaseHelper.close()
        }
        return facilityHours
    }

    private fun readMatchingDailyHours(
        cursor: Cursor,
        context: Context
    ): FacilityOperatingHours? {
        val shift1StartTime = cursor.getInt("shift1StartTime")
        val shift1EndTime = cursor.getInt("shift1EndTime")
        val shift2StartTime = cursor.getInt("shift2StartTime")
        val shift2EndTime = cursor.getInt("shift2EndTime")
        val timezone = cursor.getString("timezone")
        val dayOfWeek = cursor.getString("dayOfWeek")
        // Only the value 1 in the closed column reads as closed. Any other value reads as open.
        val isClosed = cursor.getInt("closed") == 1
        var facilityHours: FacilityOperatingHours?
        val currentDay = DeptHoursUtils.getDayOfTheWeek(timezone)
        if (currentDay == dayOfWeek) {
            // Built first without a status so that getFacilityShiftStatus can be called on it. The
            // status is then set through copy.
            facilityHours = FacilityOperatingHours(
                null, null, shift1StartTime,
                shift1EndTime, shift2StartTime,
                shift2EndTime, timezone, null, isClosed
            )
            val shiftPair = facilityHours.getFacilityShiftStatus(
                context = context, timeZone = timezone
            )
            // The cases are checked in order. A department that is open but not open all day takes
            // the second element of the shift pair as its status. One open all day gets the
            // 24-hour label. Anything else, including a row marked closed, gets the closed-now
            // label.
            facilityHours = when {
                !cursor.isDepartmentClosed() && !cursor.isDepartmentOpenAllDay() -> {
                    facilityHours.copy(status = shiftPair?.second)
                }
                !cursor.isDepartmentClosed() && cursor.isDepartmentOpenAllDay() -> {
                    facilityHours.copy(status = TextResource.Factory.fromStringId(R.string.locator_dept_open_24_hours))
                }
                else -> {
                    facilityHours.copy(status = TextResource.Factory.fromStringId(R.string.closed_now_label))
                }
            }
        } else {
            facilityHours = null
        }
        return facilityHours
    }

    /**
     * Selects a single facility by _id. The facility's flag columns are stored as integers and
     * mapped to booleans by the reader.
     */
    private fun queryFacilityDetails(context: Context, facilityId: Int): FacilitiesDetails? {
        var modifiedQuery = StringBuilder()
        modifiedQuery.append(
            "SELECT name, street, city, state, zip, latitude, longitude, isHospital, isPreferedFacility, region, " +
                    "hasByAppointment, affiliateInd, hasWalkInCare, showPin, facility_type, facilityDescription, " +
                    "temporarilyClosed, generalHoursDescription, formattedHours FROM facility WHERE _id = ?"
        )
        val locationDatabaseHelper = LocationDatabaseHelper(context, logger)
        val cursor =
            rawQuery2(locationDatabaseHelper, modifiedQuery.toString(), arrayOf(facilityId.toString()))
        return readFacilityDetails(cursor, locationDatabaseHelper)
    }

    private fun readFacilityDetails(
        cursor: Cursor?,
        locationDatabaseHelper: LocationDatabaseHelper
    ): FacilitiesDetails? {
        var facilitiesDetails: FacilitiesDetails? = null
        if (cursor != null && !cursor.isClosed) {
            cursor.moveToFirst()
            // Overwrites the result on every row, so if several rows share the id the last one
            // wins. With no rows the result stays null.
            while (!cursor.isAfterLast) {
                val facilityTitle = cursor.getString("name")
                val facilityDescription = cursor.getString("facilityDescription")
                val street = cursor.getString("street")
                // Joins city, state and zip with a comma and a space between each. State is also
                // read on its own below.
                val cityState =
                    cursor.getString("city") + ", " + cursor.getString(
                        "state"
                    ) +
                            ", " + cursor.getString("zip")
                val state = cursor.getString("state")
                // These integer flags become true only for the value 1. A value of 0, or any other
                // value, reads as false.
                val iHospital = cursor.getInt("isHospital") == 1
                val iPreferred = cursor.getInt("isPreferedFacility") == 1
                val iByappointment = cursor.getInt("hasByAppointment") == 1
                val iHasWalkinCare = cursor.getInt("hasWalkInCare") == 1
                val facilityType = cursor.getString("facility_type")
                val isAffiliated = cursor.getInt("affiliateInd") == 1
                val closedfacility = cursor.getInt("temporarilyClosed") == 1
                val genHoursDescription = cursor.getColumnData("generalHoursDescription")
                val formattedHours = (cursor.getColumnData("formattedHours")).takeIfNotKpBlank()

                // The four nulls fill positions that this query selects no columns for.
                facilitiesDetails = FacilitiesDetails(
                    facilityTitle,
                    street,
                    cityState,
                    state,
                    iHospital,
                    iPreferred,
                    isAffiliated,
                    iByappointment,
                    iHasWalkinCare,
                    facilityDescription,
                    facilityType,
                    null,
                    null,
                    null,
                    null,
                    closedfacility,
                    genHoursDescription,
                    formattedHours
                )
                cursor.moveToNext()
            }
            if (!cursor.isClosed) {
                cursor.close()
            }
            locationDatabaseHelper.close()
        }
        return facilitiesDetails
    }

    /**
     * Builds one placeholder per department so the ids are bound as arguments. It also derives,
     * separately, the category slots that decide which rows are kept.
     */
    fun getDepartmentHoursByIds(
        context: Context,
        departmentList: List<FacilityDetails>,
        isOffline: Boolean
    ): Pair<List<FacilityOperatingHours>, List<UrgentCareHours>> {
        // Worked example with three departments: the builder holds "?, ?, ?, " (length 9). The
        // last comma is at index 7, which equals 9 − 2, so the substring up to it gives "?, ?, ?".
        var whereclause = StringBuilder()
        var arguments = ArrayList<String>()
        departmentList.forEach { department ->
            whereclause.append("?, ")
            arguments.add(department.id.toString())
        }
        var inClause = whereclause.toString()
        // The trim runs only when the string ends in ", ". With an empty department list the
        // string stays empty, lastIndexOf returns −1 and nothing is cut.
        if (inClause.lastIndexOf(",") == (inClause.length - 2)) {
            inClause = inClause.substring(0, whereclause.lastIndexOf(","))
        }

        val departmentHoursQuery = "SELECT departmentId, dayOfWeek, shift1StartTime, shift1EndTime, shift2StartTime, " +
                "shift2EndTime, timezone, closed, open24hours FROM dailyHours WHERE departmentId IN ($inClause)"

        // Only the category mapping of the filter is used; the query itself binds the ids as arguments
        val departmentIdFilter = buildDepartmentIdFilter(
            "SELECT departmentId, dayOfWeek, shift1StartTime, shift1EndTime, shift2StartTime, " +
                    "shift2EndTime, timezone, closed, open24hours FROM dailyHours WHERE ",
            departmentList
        )

        // One DepartmentData covers every department in the list. If two departments match the
        // same slot, the later one in the list replaces the earlier one.
        val departmentMap = departmentIdFilter.second

        val locationDatabaseHelper = LocationDatabaseHelper(context, logger)
        val cursor =
            rawQuery2(locationDatabaseHelper, departmentHoursQuery, arguments.toTypedArray())

        // readDepartmentHours applies this single mapping to every returned row and closes the
        // cursor and helper.
        return readDepartmentHours(cursor, context, locationDatabaseHelper, departmentMap, isOffline)
    }

    private fun queryDepartmentsByFacility(context: Context, facilityId: Int): List<FacilityDetails> {
        val facilityQuery = StringBuilder(
            "SELECT _id, categoryId, name, departmentName, formattedHours, departmentDescription, facilityId " +
                    "FROM department WHERE facilityId = ?"
        )
        val locationDatabaseHelper = LocationDatabaseHelper(context, logger)
        val cursor =
            rawQuery2(locationDatabaseHelper, facilityQuery.toString(), arrayOf(facilityId.toString()))
        // Returns the departments of one facility in cursor order. The list is empty when the
        // query fails.
        return readDepartments(cursor, locationDatabaseHelper).toList()
    }

    private fun queryDepartmentsByFacilities(facilities: List<Facility2>): List<FacilityDetails> {
        val queryBuilder = StringBuilder(
            "SELECT _id, categoryId, name, departmentName, formattedHours, departmentDescription, facilityId " +
                    "FROM department WHERE "
        )
        // The first element of getWhereClauseData's result is bound as the argument array, and the
        // second is placed between the IN parentheses. Both must describe the same ids in the same
        // count.
        val queryResults = getWhereClauseData(facilities.map { it.id })
        val facilityQuery = queryBuilder.toString() + "facilityId IN (${queryResults.second})"

        val locationDatabaseHelper = LocationDatabaseHelper(context, logger)
        val cursor =
            rawQuery2(locationDatabaseHelper, facilityQuery, queryResults.first.toTypedArray())

        return readDepartments(cursor, locationDatabaseHelper).toList()
    }

    /**
     * The WHERE column and the bound value follow the same rule, facility id first. The single
     * placeholder therefore always receives the id for the column it filters.
     */
    private fun queryExceptionHours(context: Context, facilityAndDepartmentId: Pair<Int?, Int?>): ExceptionHours? {
        val departmentHoursQuery = "SELECT message, startDateTime, endDateTime, timezone FROM exceptionHours WHERE "
        val departmentHoursFilter = buildWhereClause(departmentHoursQuery, facilityAndDepartmentId)
        val locationDatabaseHelper = LocationDatabaseHelper(context, logger)
        val cursor =
            rawQuery2(locationDatabaseHelper, departmentHoursFilter, arrayOf(facilityAndDepartmentId.toIdString()))

        return readExceptionHours(cursor, locationDatabaseHelper)
    }

    /**
     * When both ids are null, the departmentId branch is taken and toIdString binds the text
     * "null".
     */
    private fun buildWhereClause(departmentHoursQuery: String, facilityAndDepartmentId: Pair<Int?, Int?>): String {
        val departmentHoursQueryBuilder = StringBuilder(departmentHoursQuery)
        // Either facility or department id has to be passed
        if (facilityAndDepartmentId.first != null) {
            departmentHoursQueryBuilder.append("facilityId =?")
        } else {
            departmentHoursQueryBuilder.append("departmentId = ?")
        }
        return departmentHoursQueryBuilder.toString()
    }

    /**
     * Per-department variant. The placeholders come from getWhereClauseData, and each department's
     * slots come from its own DepartmentData, keyed by department id.
     */
    private fun queryDepartmentHours(
        context: Context,
        departmentList: List<FacilityDetails>,
        facilities: List<Facility2>
    ): Pair<List<FacilityOperatingHours>, List<UrgentCareHours>> {
        val queryResults = getWhereClauseData(departmentList.map { it.id })
        val departmentHoursQuery = "SELECT departmentId, dayOfWeek, shift1StartTime, shift1EndTime, shift2StartTime, " +
                "shift2EndTime, timezone, closed, open24hours FROM dailyHours WHERE departmentId IN (${queryResults.second})"
        val updatedDepartmentMap = buildUpdatedDepartmentMap(departmentList, facilities)
        val locationDatabaseHelper = LocationDatabaseHelper(context, logger)
        val cursor =
            rawQuery2(locationDatabaseHelper, departmentHoursQuery, queryResults.first.toTypedArray())

        return readDepartmentHoursWithMap(cursor, context, locationDatabaseHelper, updatedDepartmentMap)
    }

    private fun readDepartmentHoursWithMap(
        cursor: Cursor?,
        context: Context,
        locationDatabaseHelper: LocationDatabaseHelper,
        updatedDepartmentMap: Map<Int, DepartmentData>
    ): Pair<List<FacilityOperatingHours>, List<UrgentCareHours>> {
        val urgentCareHours = ArrayList<UrgentCareHours>()
        val departmentHours = ArrayList<FacilityOperatingHours>()

        if (cursor != null && !cursor.isClosed) {
            // moveToFirst returns false on an empty cursor, so the body never runs. Inside the
            // loop, the isAfterLast check is the only exit.
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.isAfterLast) break
                    val timezone = cursor.getString("timezone")
                    val departmentId = cursor.getInt("departmentId")

                    collectDepartmentHours(
                        cursor, updatedDepartmentMap, departmentId, departmentHours, context, timezone, urgentCareHours
                    )
                    cursor.moveToNext()
                } while (true)
            }

            if (!cursor.isClosed) {
                cursor.close()
            }
            locationDatabaseHelper.close()
        }
        return Pair(departmentHours, urgentCareHours)
    }

    private fun collectDepartmentHours(
        cursor: Cursor,
        updatedDepartmentMap: Map<Int, DepartmentData>,
        departmentId: Int,
        departmentHours: ArrayList<FacilityOperatingHours>,
        context: Context,
        timezone: String,
        urgentCareHours: ArrayList<UrgentCareHours>
    ) {
        // Rows whose department id has no entry in the map are skipped without reading their
        // hours.
        val updatedData = updatedDepartmentMap[departmentId]
        if (updatedData != null) {
            // readFacilityHours returns null for ids that fill no slot of this department's data,
            // which also skips the row.
            readFacilityHours(cursor, updatedData)?.let { operatingHours ->
                val flag = true
                // The shift status is always computed in department mode here, whereas
                // readDepartmentHours passes isOffline instead.
                val shiftPair = operatingHours.getFacilityShiftStatus(
                    context = context, timeZone = timezone, isDepartment = flag
                )

                val shiftHours = buildShiftResult(cursor, shiftPair, updatedData, operatingHours)

                // Slotted departments other than urgent care reach this list only for today's row,
                // because buildShiftResult filters them by day.
                shiftHours.first?.let { facilityHours ->
                    departmentHours.add(facilityHours)
                }
                // Urgent care hours are only kept for the current day
                if (DeptHoursUtils.getDayOfTheWeek(timezone) == cursor.getString(
                        "dayOfWeek"
                    )
                ) {
                    shiftHours.second?.let { hours ->
                        urgentCareHours.add(hours)
                    }
                }
            }
        }
    }

    /**
     * Differs from readDepartmentHoursWithMap in two ways. A single DepartmentData applies to
     * every row, and urgent care entries are added for every day the query returns, not only
     * today.
     */
    private fun readDepartmentHours(
        cursor: Cursor?,
        context: Context,
        locationDatabaseHelper: LocationDatabaseHelper,
        departmentMap: DepartmentData,
        isOffline: Boolean
    ): Pair<List<FacilityOperatingHours>, List<UrgentCareHours>> {
        val urgentCareHours = ArrayList<UrgentCareHours>()
        val departmentHours = ArrayList<FacilityOperatingHours>()

        if (cursor != null && !cursor.isClosed) {
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val timezone = cursor.getString("timezone")
                readFacilityHours(cursor, departmentMap)?.let { operatingHours ->
                    val shiftPair = operatingHours.getFacilityShiftStatus(
                        context = context,
                        timeZone = timezone,
                        isDepartment = isOffline
                    )
                    val shiftHours = buildShiftResult(cursor, shiftPair, departmentMap, operatingHours)

                    shiftHours.first?.let { hours ->
                        departmentHours.add(hours)
                    }
                    shiftHours.second?.let { hours ->
                        urgentCareHours.add(hours)
                    }
                }
                cursor.moveToNext()
            }

            if (!cursor.isClosed) {
                cursor.close()
            }
            locationDatabaseHelper.close()
        }
        return Pair(departmentHours, urgentCareHours)
    }

    /**
     * Splits one row into (operating hours, urgent care hours). The urgent care slot fills the
     * second element on any day. The emergency, appointment, pharmacy and after-hours slots fill
     * the first element only when the row's day is today in its timezone. Any other row yields two
     * nulls.
     */
    private fun buildShiftResult(
        cursor: Cursor,
        shiftPair: Pair<TextResource?, TextResource?>?,
        updatedDepartmentMap: DepartmentData,
        it: FacilityOperatingHours
    ): Pair<FacilityOperatingHours?, UrgentCareHours?> {
        val timezone = cursor.getString("timezone")
        val departmentId = cursor.getInt("departmentId")
        val dayOfWeek = cursor.getString("dayOfWeek")
        val currentDay = DeptHoursUtils.getDayOfTheWeek(timezone)
        // These four slot ids are the only ones that can produce the first element of the result.
        val hideList = listOf(updatedDepartmentMap.emergencyId, updatedDepartmentMap.appointmentId, updatedDepartmentMap.pharmacyId,
            updatedDepartmentMap.afterHoursId)

        val shiftResult = when {
            (departmentId == updatedDepartmentMap.urgentCareId) -> {
                val departmentHours = buildDepartmentHours(cursor, shiftPair)
                // The name is fixed to "Urgent Care" and the id is taken from the row, whatever
                // name the department has in the database.
                Pair<FacilityOperatingHours?, UrgentCareHours?>(null,
                        departmentHours?.copy(departmentId = departmentId, departmentName = "Urgent Care"))
            }

            (currentDay == dayOfWeek && hideList.contains(departmentId)) -> {
                Pair<FacilityOperatingHours?, UrgentCareHours?>(
                        applyHoursText(cursor, it, shiftPair).copy(departmentId = departmentId), null)
            }

            else -> {
                Pair<FacilityOperatingHours?, UrgentCareHours?>(null, null)
            }
        }.exhaustive
        return shiftResult
    }

    /**
     * Builds the urgent care entry for one row. The first element of shiftPair becomes the status
     * and the second becomes the formatted hours.
     */
    private fun buildDepartmentHours(
        cursor: Cursor,
        shiftPair: Pair<TextResource?, TextResource?>?
    ): UrgentCareHours? {
        val departmentId = cursor.getInt("departmentId")
        val day = cursor.getString("dayOfWeek")
        val dayOfWeek = DaysOfWeek.getDayOfWeek(day)
        return when {
            // A row that is not open all day and has no first shift element yields null, so
            // buildShiftResult's urgent care element is null and nothing is added.
            !isOpen24Hours(cursor) && shiftPair?.first != null -> {
                UrgentCareHours(departmentId = departmentId,
                        days = dayOfWeek,
                        formattedHours = shiftPair.second,
                        status = shiftPair.first)
            }

            // A department open all day gets the 24-hour label as its formatted hours and an empty
            // text as its status, without consulting shiftPair.
            isOpen24Hours(cursor) -> {
                UrgentCareHours(
                    departmentId = departmentId,
                    days = dayOfWeek,
                    formattedHours = TextResource.Factory.fromStringId(
                        R.string.locator_dept_open_24_hours
                    ),
                    status = TextResource.Factory.fromString("")
                )
            }
            else -> {
                null
            }
        }.exhaustive
    }

    /**
     * True only when the row is not marked closed and is marked open all day. A row flagged both
     * closed and open all day counts as not open all day.
     */
    private fun isOpen24Hours(cursor: Cursor) = !cursor.isDepartmentClosed() &&
            cursor.isDepartmentOpenAllDay()

    /**
     * Compares the row's department id with each slot in order and reads the hours under a fixed
     * display name. The first equal slot wins. An id in no slot gives null, which every caller
     * treats as a row to skip.
     */
    private fun readFacilityHours(
        cursor: Cursor,
        departmentMap: DepartmentData
    ): FacilityOperatingHours? {
        val departmentId = cursor.getInt("departmentId")
        return when (departmentId) {
            departmentMap.urgentCareId -> {
                cursor.getFacilityHours(
                    "Urgent Care"
                )
            }
            departmentMap.emergencyId -> {
                val name = "Emergency Services"
                cursor.getFacilityHours(name)
            }
            departmentMap.appointmentId -> {
                val name = "By Appointment"
                cursor.getFacilityHours(name)
            }
            departmentMap.pharmacyId -> {
                val name = "Pharmacy"
                cursor.getFacilityHours(name)
            }
            departmentMap.afterHoursId -> {
                val name = "After-hours Care"
                cursor.getFacilityHours(name)
            }
            else -> {
                null
            }
        }.exhaustive
    }

    private fun readExceptionHours(cursor: Cursor?, locationDatabaseHelper: LocationDatabaseHelper): ExceptionHours? {
        var exceptionHoursList: ExceptionHours? = null
        // A null or already-closed cursor returns null without touching the helper.
        if (cursor != null && cursor.isClosed.not()) {
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val exceptionMessage = cursor.getString("message")
                val startTime = cursor.getLong("startDateTime")
                val endTime = cursor.getLong("endDateTime")
                // The current time is taken in GMT seconds and compared inclusively with the
                // stored start and end. For example, with start 100 and end 200, the times 100
                // through 200 match and 201 does not.
                val currentTIme = DeptHoursUtils.getCurrentTimeInSeconds("GMT")
                if (startTime <= currentTIme && currentTIme <= endTime) {
                    // Because this assignment is inside the loop, the last matching row in cursor
                    // order wins. If no row matches, the result stays null.
                    exceptionHoursList = getExceptionHours(exceptionMessage, startTime, endTime)
                }
                cursor.moveToNext()
            }

            if (!cursor.isClosed) {
                cursor.close()
            }
            locationDatabaseHelper.close()
        }
        return exceptionHoursList
    }

    /**
     * Every branch uses the first element of the shift pair as the formatted hours. The status is
     * the second element in the normal case and the 24-hour label when the department is open all
     * day.
     */
    private fun applyHoursText(
        cursor: Cursor,
        facilityOperatingHours: FacilityOperatingHours,
        shiftPair: Pair<TextResource?, TextResource?>?
    ): FacilityOperatingHours {
        return when {
            !isOpen24Hours(cursor) -> {
                facilityOperatingHours.copy(formattedHours = shiftPair?.first, status = shiftPair?.second)
            }
            isOpen24Hours(cursor) -> {
                facilityOperatingHours.copy(
                    formattedHours = shiftPair?.first, status =
                    TextResource.Factory.fromStringId(R.string.locator_dept_open_24_hours)
                )
            }
            else -> {
                facilityOperatingHours.copy(
                    formattedHours = shiftPair?.first, status =
                    TextResource.Factory.fromStringId(R.string.closed_now_label)
                )
            }
        }.exhaustive
    }

    /**
     * Department ids become the map keys, so a department listed twice is stored once with the
     * last computed data. Departments whose facilityId matches no facility in the list, or whose
     * getUpdatedDepartmentData is null, get no entry and their rows are later skipped.
     */
    private fun buildUpdatedDepartmentMap(
        departmentList: List<FacilityDetails>,
        facilityList: List<Facility2>
    ): Map<Int, DepartmentData> {
        val updatedDepartmentMap = mutableMapOf<Int, DepartmentData>()
        facilityList.forEach { facility ->
            departmentList.filter { it.facilityId == facility.id }.forEach { department ->
                val departmentData = department.getUpdatedDepartmentData()
                if (departmentData != null) {
                    updatedDepartmentMap[department.id] = departmentData
                }
            }
        }
        return updatedDepartmentMap
    }

    /**
     * Shared query runner. It returns the cursor on success. On SQLException it logs, closes the
     * helper itself and returns null, which every local reader treats as no rows. Other exception
     * types are not caught here.
     */
    private fun rawQuery2(
        locationDatabaseHelper: LocationDatabaseHelper,
        query: String,
        selectArgs: Array<String>
    ): Cursor? {
        var cursor: Cursor? = null
        try {
            // readableDatabase is opened inside the try, so a failure to open the database is also
            // caught when it is raised as an SQLException.
            val database = locationDatabaseHelper.readableDatabase
            cursor = database.rawQuery(query, selectArgs)
        } catch (exception: SQLException) {
            logger.e("Locator:LocatorDetailsExtension", "error in findDepartments ", exception)
            locationDatabaseHelper.close()
        }

        return cursor
    }

    /**
     * Produces both an OR-joined filter and the slot mapping. For ids 4 and 7 the filter ends with
     * "departmentId=4 OR departmentId=7". Departments that match no category leave the mapping as
     * it was.
     */
    private fun buildDepartmentIdFilter(
        departmentHoursQuery: String,
        departmentList: List<FacilityDetails>
    ): Pair<String, DepartmentData> {
        var departmentIdFilter = StringBuilder(departmentHoursQuery)
        var departmentMap = DepartmentData()
        departmentList.forEachIndexed { index, departmentData ->
            departmentMap = withCategoryMatch(departmentData, departmentMap) ?: departmentMap
            departmentIdFilter.append("departmentId=").append(departmentData.id)
            if (index != departmentList.size - 1) {
                departmentIdFilter.append(" OR ")
            }
        }
        return Pair(departmentIdFilter.toString(), departmentMap)
    }

    /**
     * Maps the current cursor row to a FacilityDetails without moving the cursor. The caller
     * advances it.
     */
    private fun toDepartment(cursor: Cursor): FacilityDetails {
        return FacilityDetails().also {
            it.id = cursor.getInt("_id")
            it.name = cursor.getString("name")
            it.categoryId = cursor.getInt("categoryId")
            it.departmentName = cursor.getString("departmentName")
            it.facilityId = cursor.getInt("facilityId")
            it.formattedHours = cursor.getColumnData("formattedHours")
            it.description = cursor.getColumnData("departmentDescription")
        }
    }

    /**
     * Returns an empty list when the cursor is null. Otherwise it reads every row, then closes the
     * cursor and the helper.
     */
    private fun readDepartments(
        cursor: Cursor?,
        locationDatabaseHelper: LocationDatabaseHelper
    ): MutableList<FacilityDetails> {
        val departmentsList = mutableListOf<FacilityDetails>()
        if (cursor != null && !cursor.isClosed) {
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                departmentsList.add(toDepartment(cursor))
                cursor.moveToNext()
            }
            if (!cursor.isClosed) {
                cursor.close()
            }
            locationDatabaseHelper.close()
        }
        return departmentsList
    }

    // Maps a department to its slot in the department data by category id or appointment name
    private fun withCategoryMatch(it: FacilityDetails, departmentMap: DepartmentData) =
        when {
            (it.categoryId == 10) -> {
                // The checks run in order and only the first match is applied, so each department
                // fills at most one slot.
                departmentMap.copy(urgentCareId = it.id)
            }
            (it.categoryId == 1) -> {
                departmentMap.copy(emergencyId = it.id)
            }
            (it.departmentName.equals("By Appointment", true)) -> {
                // The name check comes before categories 11 and 3 and ignores case, so a
                // department named By Appointment with either of those categories fills
                // appointmentId.
                departmentMap.copy(appointmentId = it.id)
            }
            (it.categoryId == 11) -> {
                departmentMap.copy(afterHoursId = it.id)
            }
            (it.categoryId == 3) -> {
                departmentMap.copy(pharmacyId = it.id)
            }
            else -> null
        }.exhaustive
}

/**
 * Returns the facility id when it is present, otherwise the department id. When both are null,
 * calling toString on a null value gives the text "null".
 */
private fun Pair<Int?, Int?>.toIdString(): String {
    return if (this.first != null) {
        this.first.toString()
    } else {
        this.second.toString()
    }
}
