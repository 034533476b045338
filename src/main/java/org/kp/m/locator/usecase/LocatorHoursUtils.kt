/*
 * Turns stored shift times, urgent care day rows and Colorado filter selections into the hours
 * text and open or closed status the locator shows for facilities and departments. Database rows
 * are read into FacilityOperatingHours through Cursor extensions, and getFacilityShiftStatus
 * compares seconds since midnight in the facility's time zone against each shift to pick an hours
 * text and a status. Rows for each day are stored into DepartmentCache, then read back, sorted,
 * grouped by identical hours text and merged into one line of day ranges. Most results are pairs
 * of hours text first and status second. The quick link functions change the shared
 * DepartmentCache filter state that filterOpenNowClosedNowData later reads.
 */
@file:JvmName("LocatorHoursUtils")

package org.kp.m.locator.usecase

import org.kp.m.locator.utils.getTimeInMillis

import android.content.Context
import android.database.Cursor
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.kp.m.commons.model.Department2
import org.kp.m.commons.model.DepartmentCache
import org.kp.m.commons.model.DepartmentHours
import org.kp.m.commons.model.Facility2
import org.kp.m.commons.usecase.model.DaysOfWeek
import org.kp.m.commons.usecase.model.ExceptionHours
import org.kp.m.commons.usecase.model.FacilityOperatingHours
import org.kp.m.commons.usecase.model.UrgentCareHours
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.getInt
import org.kp.m.core.extensions.getString
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.ZonedDateTimeUtil
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locator.R
import org.kp.m.locator.business.DeptHoursUtils
import org.kp.m.locator.data.model.SearchItem
import org.kp.m.locator.usecase.model.DepartmentData
import org.kp.m.locator.usecase.model.FacilityTypeData
import org.kp.m.locator.usecase.model.FilterFacilityData
import org.kp.m.locator.usecase.model.HealthPlanData

/**
 * Uses the facility's own timeZone, not the one on the operating hours. It returns null when no
 * hours are given or the zone fails isNotKpBlank. Otherwise the outer pair holds the shift texts
 * from getShiftHours and then the status.
 */
fun Facility2.getFacilityHoursAndStatus(
    context: Context,
    facilityOperatingHours: FacilityOperatingHours?
): Pair<Pair<TextResource?, TextResource?>?, TextResource?>? {
    return facilityOperatingHours?.let {
        if (timeZone.isNotKpBlank())
            Pair(getShiftHours(facilityOperatingHours, context, timeZone), facilityOperatingHours.status)
        else null
    }
}

/**
 * Requires a StringIdTextResource; any other kind makes the cast throw ClassCastException. The
 * resolved string fills the third field and the second field is left empty.
 */
fun FacilityOperatingHours.toDepartmentHours(context: Context, textResource: TextResource) =
    DepartmentHours(
        departmentName,
        "",
        context.resources.getString((textResource as TextResource.StringIdTextResource).id)
    )

/**
 * Like the Facility2 overload, but it takes the zone from the operating hours' own timeZones
 * field. It returns null when that field fails isNotKpBlank.
 */
fun getFacilityHoursAndStatus(
    context: Context,
    facilityOperatingHours: FacilityOperatingHours?
): Pair<Pair<TextResource?, TextResource?>?, TextResource?>? {
    return facilityOperatingHours?.let {
        if (facilityOperatingHours.timeZones.isNotKpBlank())
            Pair(
                facilityOperatingHours.timeZones?.let { getShiftHours(facilityOperatingHours, context, it) },
                facilityOperatingHours.status
            )
        else null
    }
}

/**
 * The same cast rule holds as for the FacilityOperatingHours overload: only a StringIdTextResource
 * can be resolved here.
 */
fun UrgentCareHours.toDepartmentHours(context: Context, textResource: TextResource) =
    DepartmentHours(
        departmentName,
        "",
        context.resources.getString((textResource as TextResource.StringIdTextResource).id)
    )

/**
 * Only the first row gives the hours and the status. Callers such as
 * getUrgentCareHoursForCurrentDay filter the list down to one department and one day first.
 */
fun List<UrgentCareHours>.getOpenHoursStatus(
    context: Context,
    departmentId: Int
): Pair<TextResource?, TextResource?>? {
    if (isEmpty()) return null
    // The 24-hour check looks across the whole list, not just the first row. When it matches, its
    // result wins even if the first row has its own hours.
    val is24Hrs = isOpen24Hrs(context, departmentId)
    val openTwentyFourHours = context.resources.getString(R.string.locator_dept_open_24_hours)
    return with(first()) {
        if (is24Hrs) Pair(
            TextResource.fromString(""), TextResource.fromString(openTwentyFourHours)
        ) else if ((formattedHours != null && status != null)) {
            Pair(formattedHours, status)
        } else null
    }
}

/**
 * first() and last() throw on an empty list, so callers pass non-empty groups. Only the first and
 * last rows set the range, so the rows must already be in day order. Example: if the range gives M
 * and F and the hours text is X, the result is "M-F X".
 */
fun List<UrgentCareHours>.getDayRangeText(
    context: Context,
    formattedHours: TextResource?
): TextResource? {
    val startDay = first().days?.day
    val endDay = last().days?.day
    return if (first().days != null && last().days != null && startDay != null && endDay != null && formattedHours != null) {
        val dayRange = startDay.getAbbreviatedDayRange(endDay)
        val firstDay = dayRange.first
        val lastDay = dayRange.second
        val timings = "$firstDay-$lastDay ${formattedHours.asString(context.resources)}"
        TextResource.fromString(timings)
    } else null
}

/**
 * Both strings need at least three characters, or substring throws. In each branch, a weekend day
 * keeps three letters with a capital first letter and any other day keeps one capital letter.
 * Example: if isWeekEndDay is false for both, "monday" and "friday" give M and F.
 */
fun String.getAbbreviatedDayRange(lastDay: String): Pair<String, String> {
    val firstDayShort = substring(0, 3).replaceFirstChar { it.titlecase() }
    val lastDayShort = lastDay.substring(0, 3).replaceFirstChar { it.titlecase() }
    return when {
        // Neither day is a weekend day: start day and end day keep 1 character each
        !DaysOfWeek.isWeekEndDay(this) && !DaysOfWeek.isWeekEndDay(lastDay) ->
            Pair(first().toString().uppercase(), lastDay.first().toString().uppercase())
        // Only the start day is a weekend day: start day keeps 3 characters, end day 1 character
        DaysOfWeek.isWeekEndDay(this) && !DaysOfWeek.isWeekEndDay(lastDay) ->
            Pair(firstDayShort, lastDay.first().toString().uppercase())
        // Only the end day is a weekend day: start day keeps 1 character, end day 3 characters
        !DaysOfWeek.isWeekEndDay(this) && DaysOfWeek.isWeekEndDay(lastDay) ->
            Pair(first().toString().uppercase(), lastDayShort)
        // Both days are weekend days: start day and end day keep 3 characters each
        DaysOfWeek.isWeekEndDay(this) && DaysOfWeek.isWeekEndDay(lastDay) ->
            Pair(firstDayShort, lastDayShort)
        else -> {
            Pair(firstDayShort, lastDayShort)
        }
    }
}

/**
 * Formats the shift hours of the given operating hours in the given time zone.
 */
private fun getShiftHours(
    facilityOperatingHours: FacilityOperatingHours,
    context: Context,
    timeZone: String
): Pair<TextResource?, TextResource?>? {
    // A shift counts only when both its start and end are non-zero. With both shifts set, the
    // first text runs from shift one's start to shift two's end, and the second runs from shift
    // one's end to shift two's start. With only one shift set, the second element is null. With
    // none set, the result is null.
    val exhaustive = when {
        facilityOperatingHours.shiftOneStartTime != 0 && facilityOperatingHours.shiftOneEndTime != 0
                && facilityOperatingHours.shiftTwoStartTime != 0 && facilityOperatingHours.shiftTwoEndTime != 0 -> {
            Pair(
                getFormattedShiftTime(
                    timeZone, context, facilityOperatingHours.shiftOneStartTime,
                    facilityOperatingHours.shiftTwoEndTime
                ),
                getFormattedShiftTime(
                    timeZone, context, facilityOperatingHours.shiftOneEndTime,
                    facilityOperatingHours.shiftTwoStartTime
                )
            )
        }
        facilityOperatingHours.shiftOneStartTime != 0 && facilityOperatingHours.shiftOneEndTime != 0 -> {
            Pair(
                getFormattedShiftTime(
                    timeZone, context, facilityOperatingHours.shiftOneStartTime,
                    facilityOperatingHours.shiftOneEndTime
                ),
                null
            )
        }
        facilityOperatingHours.shiftTwoStartTime != 0 && facilityOperatingHours.shiftTwoEndTime != 0 -> {
            Pair(
                getFormattedShiftTime(
                    timeZone, context, facilityOperatingHours.shiftTwoStartTime,
                    facilityOperatingHours.shiftTwoEndTime
                ),
                null
            )
        }
        else -> {
            null
        }
    }
    return exhaustive.exhaustive
}

private fun getFormattedShiftTime(timeZone: String, context: Context, start: Int, end: Int): TextResource? {
    val zonedUtil = ZonedDateTimeUtil
    val startTime: String = zonedUtil
        .newFromDateInZone(Date(timeZone.getTimeInMillis(start)), ZoneId.of(timeZone))
        .format(DateTimeFormatter.ofPattern(DateTimeFormats.Time.H_MM_AM.text, Locale.US))

    val endTime = zonedUtil
        .newFromDateInZone(Date(timeZone.getTimeInMillis(end)), ZoneId.of(timeZone))
        .format(DateTimeFormatter.ofPattern(DateTimeFormats.Time.H_MM_AM.text, Locale.US))


    return if (startTime.isNotKpBlank() && endTime.isNotKpBlank()) TextResource.fromString(
        "$startTime ${context.resources.getString(R.string.locator_dept_to)} $endTime"
    ) else null
}

// Builds the hours text and status from the hours grouped by day groups
fun Map<TextResource?, List<UrgentCareHours>>.getHoursForDayGroups(
    context: Context,
    timeZone: String
): Pair<TextResource?, TextResource?>? {
    // Each key is one distinct hours text and its value holds the days sharing it, in sorted
    // order. Exactly two groups are shown together. For any other count, only one group is shown:
    // the last if isWeekendStatus holds for the first group, otherwise the first.
    val facilityHoursForDayGroups = values
    return if (keys.isNotEmpty() && facilityHoursForDayGroups.isNotEmpty()) {
        val result = when (size) {
            2 -> getWeekdayOrWeekendHours(context, timeZone)
            else -> when {
                facilityHoursForDayGroups.isWeekendStatus() -> getLastGroupHours(context)
                else -> getFirstGroupHours(context)
            }
        }
        result.exhaustive
    } else null
}

/*
* Function to filter facilities tpe of Colorado region
* from the open now, closed now filters
* */
fun filterOpenNowClosedNowData(
    departmentHelper: DepartmentCache,
    facilityList: List<Facility2>,
    context: Context
): List<Facility2> {
    // Every branch below also needs coloradoOpenSwitchSelected, so with the switch off the result
    // is an empty list.
    val filteredFacilities = mutableListOf<Facility2>()
    val categoryIds =
        departmentHelper.getColoradoSelectedFilters().mapNotNull {
            departmentHelper.getColoradoDefinitionCategoryIdForDepartmentName(
                it
            )
        }
    // category 1 is checked against emergency services hours, category 10 against urgent care hours
    val isEmergencyClosed = categoryIds.any { it == 1 }
    // When neither category is selected, a facility stays if either department is open. When both
    // are selected, it stays only if both are open. When one is selected, it stays only if that
    // one is open.
    val isUrgentCareClosed = categoryIds.any { it == 10 }

    facilityList.forEach { facilityRow ->
        val list: List<Department2>? = departmentHelper.getColoradoSelectedData(facilityRow.id)
        val searchItem = list?.find { it.categoryId == 10 }
        val searchItemEmergency = list?.find { it.categoryId == 1 }

        // A department counts as open only when its hours status exactly matches an open string
        // and it has no exception hours entry.
        val isUrgentCareOpen = searchItem != null &&
                departmentHelper.getUrgentCareDeptHours(searchItem.id).isOpenOrOpen24Hours(context) &&
                departmentHelper.getExceptionHours(searchItem.id) == null
        val isEmergencyOpen = searchItemEmergency != null &&
                departmentHelper.getEmergencyServicesDeptHours(searchItemEmergency.id).isOpenOrOpen24Hours(context) &&
                departmentHelper.getExceptionHours(searchItemEmergency.id) == null
        if (departmentHelper.coloradoOpenSwitchSelected && !isEmergencyClosed && !isUrgentCareClosed) {
            if (isEmergencyOpen || isUrgentCareOpen) {
                filteredFacilities.add(facilityRow)
            }
        } else if (departmentHelper.coloradoOpenSwitchSelected && isEmergencyClosed && !isUrgentCareClosed) {
            if (isEmergencyOpen) {
                filteredFacilities.add(facilityRow)
            }
        } else if (departmentHelper.coloradoOpenSwitchSelected && isEmergencyClosed && isUrgentCareClosed) {
            if (isEmergencyOpen && isUrgentCareOpen) {
                filteredFacilities.add(facilityRow)
            }
        } else if (departmentHelper.coloradoOpenSwitchSelected && !isEmergencyClosed && isUrgentCareClosed) {
            if (isUrgentCareOpen) {
                filteredFacilities.add(facilityRow)
            }
        }

    }
    return filteredFacilities
}

/**
 * Returns null on an empty list. A department with a 24-hour row gets an empty hours text and the
 * open-24-hours status. Any other department gets the hours for its grouped days.
 */
fun List<UrgentCareHours>.findUrgentCareHoursData(
    context: Context,
    departmentId: Int = 0,
    timeZone: String = ""
): Pair<TextResource?, TextResource?>? {
    val is24Hrs = isOpen24Hrs(context, departmentId)
    val openTwentyFourHours = context.resources.getString(R.string.locator_dept_open_24_hours)
    if (isEmpty()) return null
    return if (is24Hrs) Pair(
        TextResource.fromString(""), TextResource.fromString(openTwentyFourHours)
    ) else getGroupedHours(context, timeZone)
}

// Groups the sorted hours by their formatted hours text
private fun List<UrgentCareHours>.getGroupedHours(
    context: Context,
    timeZone: String
): Pair<TextResource?, TextResource?>? {
    // groupBy keeps the order in which keys first appear. After sortUrgentCareHours, the first and
    // last groups therefore follow day order, which the first and last helpers below rely on.
    val hoursGroups = DaysOfWeek.sortUrgentCareHours(this).groupBy { it.formattedHours }
    return if (hoursGroups.isNotEmpty()) hoursGroups.getHoursForDayGroups(context, timeZone) else null
}

// Text of the first hours group
private fun Map<TextResource?, List<UrgentCareHours>>.getFirstGroupStatusText(context: Context) =
    values.first().getDayRangeText(
        context,
        keys.first()
    )

// Text of the last hours group
private fun Map<TextResource?, List<UrgentCareHours>>.getLastGroupStatusText(context: Context) =
    values.last().getDayRangeText(
        context,
        keys.last()
    )

// Hours of both day groups, with the status of the group the current day falls into
private fun Map<TextResource?, List<UrgentCareHours>>.getWeekdayOrWeekendHours(
    context: Context,
    timeZone: String
): Pair<TextResource?, TextResource?>? {
    // Both group texts must resolve, or the result is null. If today is a weekend day, the status
    // comes from the last group's first row; otherwise from the first group's first row.
    val firstDaysText = getFirstGroupStatusText(context)
    val lastDaysText = getLastGroupStatusText(context)
    // The current day is taken in the given zone, not the device zone, so a facility in another
    // zone gets its own day.
    val currentDay = DeptHoursUtils.getDayOfTheWeek(timeZone)
    val status =
        if (DaysOfWeek.isWeekEndDay(currentDay)) {
            values.last() // show hours of weekend
        } else {
            values.first() // show hours of first group
        }.first().status

    return if (firstDaysText != null && lastDaysText != null && status != null) {
        Pair(
            TextResource.fromString(
                "${firstDaysText.asString(context.resources)}, ${
                    lastDaysText.asString(context.resources)
                }"
            ), status
        )
    } else null
}

// get  first group of hours from the days of week groups
private fun Map<TextResource?, List<UrgentCareHours>>.getFirstGroupHours(context: Context): Pair<TextResource?, TextResource?>? {
    // The text and the status both come from the first group. Its first row gives the status.
    val firstGroupText = getFirstGroupStatusText(context)
    return with(values.first().first()) {
        if (firstGroupText != null && status != null) {
            Pair(firstGroupText, status)
        } else null
    }
}

// get last group of hours from the days of week groups
private fun Map<TextResource?, List<UrgentCareHours>>.getLastGroupHours(context: Context): Pair<TextResource?, TextResource?>? {
    // Used when the first group starts on a weekend day with a status set.
    val lastGroupText = getLastGroupStatusText(context)
    // The text and the status both come from the last group.
    return with(values.last().first()) {
        if (lastGroupText != null && status != null) {
            Pair(lastGroupText, status)
        } else null
    }
}

/**
 * Reads the shift columns, the zone and the closed flag from the current row. The closed flag
 * counts only when it equals 1. Hours text and status are not read here; getFacilityShiftStatus
 * works them out later.
 */
fun Cursor.getFacilityHours(departmentName: String?): FacilityOperatingHours =
    FacilityOperatingHours(
        shiftOneStartTime = getInt("shift1StartTime"),
        shiftOneEndTime = getInt("shift1EndTime"),
        shiftTwoStartTime = getInt("shift2StartTime"),
        shiftTwoEndTime = getInt("shift2EndTime"),
        timeZones = getString("timezone"),
        departmentName = departmentName,
        isClosed = getInt("closed") == 1
    )

/**
 * Wraps the given strings as text resources. The zone and department name are left unset, so
 * getFacilityHoursAndStatus would return null for this value unless timeZones is filled later.
 */
fun getFacilityOperatingHours(
    formattedHours: String,
    status: String,
    shiftOneStartTime: Int,
    shiftOneEndTime: Int,
    shiftTwoStartTime: Int,
    shiftTwoEndTime: Int,
    isClosed: Boolean
): FacilityOperatingHours =
    FacilityOperatingHours(
        formattedHours = TextResource.fromString(formattedHours),
        status = TextResource.fromString(status),
        shiftOneStartTime = shiftOneStartTime,
        shiftOneEndTime = shiftOneEndTime,
        shiftTwoStartTime = shiftTwoStartTime,
        shiftTwoEndTime = shiftTwoEndTime,
        isClosed = isClosed
    )

/**
 * The isDepartment flag picks between getCurrentStatusOfDepartment and
 * getCurrentStatusOfTheFacility. Both get the same number of seconds since midnight.
 */
fun FacilityOperatingHours.getFacilityShiftStatus(
    context: Context,
    timeZone: String,
    isDepartment: Boolean = false
): Pair<TextResource?, TextResource?> {
    // seconds elapsed since midnight in the given time zone
    val currentTimeInSeconds = (DeptHoursUtils.getCurrentTimeInSeconds(timeZone)
            - DeptHoursUtils.getTodayMidNightTimeInSeconds(timeZone)).toInt()
    return if (isDepartment) getCurrentStatusOfDepartment(context, currentTimeInSeconds, timeZone)
    else getCurrentStatusOfTheFacility(context, currentTimeInSeconds, timeZone)
}

/**
 * A null or empty list gives null. Otherwise the list is paired with the cache's current facility
 * types.
 */
fun getFacilityType(list: List<String>?, coloradoFilterHelper: DepartmentCache): FacilityTypeData? =
    if (list.isNullOrEmpty()) null
    else FacilityTypeData(list, coloradoFilterHelper.facilityTypeList)

/**
 * Keeps items whose facilityRow type is among the selected facility types. When either list is
 * null or empty, the input comes back as it is, including null.
 */
fun getFacilityTypeFilteredItem(
    list: List<FilterFacilityData>?,
    coloradoFilterHelper: DepartmentCache
): List<FilterFacilityData>? {
    if (!list.isNullOrEmpty() && !coloradoFilterHelper.facilityTypeList.isNullOrEmpty()) {
        return list.filter { item ->
            coloradoFilterHelper.facilityTypeList.any { it == item.facilityRow?.facilityType }
        }
    }
    return list
}

/**
 * A null or empty list gives null. Otherwise the list is paired with the cache's current health
 * plans.
 */
fun getHealthPlan(list: List<String>?, coloradoFilterHelper: DepartmentCache): HealthPlanData? =
    if (list.isNullOrEmpty()) null
    else HealthPlanData(list, coloradoFilterHelper.healthPlanList)

/**
 * The checks run in a fixed order. Open 24 hours becomes open now, even when exception text is
 * present. Non-blank exception text becomes temporarily closed. An exact open now or closed now
 * label is swapped for its short form. Any other text is returned unchanged.
 */
fun TextResource.getOpenOrClosedStatus(context: Context, exceptionText: String?): String {
    val resources = context.resources
    var convertedText = this.asString(resources)
    if (convertedText.isOpen24Hours(context)) {
        convertedText = convertedText.replace(
            resources.getString(R.string.locator_dept_open_24_hours),
            resources.getString(R.string.open_now)
        )
    } else if (exceptionText.isNotKpBlank()) {
        convertedText = context.getString(R.string.temporarily_closed_label)
    } else if (convertedText == resources.getString(R.string.locator_filter_open_now)) {
        convertedText = convertedText.replace(
            resources.getString(R.string.locator_filter_open_now),
            resources.getString(R.string.open_now)
        )
    } else if (convertedText == resources.getString(R.string.closed_now_label)) {
        convertedText = convertedText.replace(
            resources.getString(R.string.closed_now_label),
            resources.getString(R.string.closed_now)
        )
    }
    return convertedText.exhaustive
}

/**
 * The receiver string is passed to DeptHoursUtils.getFormattedTime along with each time. The two
 * results are joined by the localized "to" string.
 */
fun String.getShiftTime(context: Context, startTime: Int, endTime: Int): String {
    val formattedStartTime = DeptHoursUtils.getFormattedTime(startTime, this)
    val formattedEndTime = DeptHoursUtils.getFormattedTime(endTime, this)
    return "$formattedStartTime ${context.resources.getString(R.string.locator_dept_to)} $formattedEndTime"
}

/**
 * Sets the one id field that matches the category on a fresh DepartmentData: 1 is emergency, 3
 * pharmacy, 10 urgent care and 11 after hours. Any other category gives null.
 */
fun FacilityDetails.getUpdatedDepartmentData(): DepartmentData? {
    val departmentData = DepartmentData()
    val result = when (categoryId) {
        1 -> departmentData.copy(emergencyId = id)
        3 -> departmentData.copy(pharmacyId = id)
        10 -> departmentData.copy(urgentCareId = id)
        11 -> departmentData.copy(afterHoursId = id)
        else -> null
    }
    return result.exhaustive
}

/**
 * Keeps facilities whose type is among the selected facility types. When either list is null or
 * empty, the input comes back unchanged.
 */
fun getUpdatedFacilityList(
    list: List<Facility2>?,
    coloradoFilterHelper: DepartmentCache
): List<Facility2>? {
    if (!list.isNullOrEmpty() && !coloradoFilterHelper.facilityTypeList.isNullOrEmpty()) {
        return list.filter { facility ->
            coloradoFilterHelper.facilityTypeList.any { it == facility.facilityType }
        }
    }
    return list
}

fun DepartmentCache.getUrgentCareHoursForCurrentDay(
    context: Context,
    departmentId: Int
): Pair<TextResource?, TextResource?>? {
    // Uses the device's default zone, not the facility's. The day name is lowercased so that
    // matching ignores case.
    val currentDay = DeptHoursUtils.getDayOfTheWeek(TimeZone.getDefault().id).lowercase()
    return if (urgentCareHours.isNotEmpty()) {
        // When no row matches the department and today, getOpenHoursStatus gets an empty list and
        // returns null.
        urgentCareHours.filter {
            it.departmentId == departmentId && it.days?.day?.lowercase() == currentDay
        }.getOpenHoursStatus(context, departmentId)
    } else null
}

/**
 * The flag counts only when the column equals 1.
 */
fun Cursor.isDepartmentClosed() = getInt("closed") == 1

/**
 * The flag counts only when the column equals 1.
 */
fun Cursor.isDepartmentOpenAllDay() = getInt("open24hours") == 1

/**
 * The comparison ignores case.
 */
fun String?.isOpen24Hours(context: Context): Boolean =
    isNotKpBlank() && equals(context.resources.getString(R.string.locator_dept_open_24_hours), true)

/**
 * Matches any row for the department whose status reads open 24 hours, ignoring case. Such rows
 * come from the all-day branch of setUrgentCareHoursData.
 */
fun List<UrgentCareHours>.isOpen24Hrs(context: Context, departmentId: Int): Boolean {
    val openTwentyFourHours = context.resources.getString(R.string.locator_dept_open_24_hours)
    return find { it.departmentId == departmentId && it.status?.asString(context.resources).equals(openTwentyFourHours, true) } != null
}

/**
 * Matches the long closed now label, ignoring case.
 */
fun String?.isStatusClosed(context: Context): Boolean =
    isNotKpBlank() && equals(context.resources.getString(R.string.closed_now_label), true)

/**
 * Matches the short closed form produced by getOpenOrClosedStatus, ignoring case.
 */
fun String?.isStatusClosedOnly(context: Context): Boolean =
    isNotKpBlank() && equals(context.resources.getString(R.string.closed_now), true)

/**
 * The open-24-hours clause has no blank check. A null receiver still gives false, because
 * String?.equals returns true only when both sides are null.
 */
fun String?.isStatusOpen(context: Context): Boolean =
    (isNotKpBlank() && equals(context.resources.getString(R.string.locator_filter_open_now), true))
            || equals(context.resources.getString(R.string.locator_dept_open_24_hours), true)

/**
 * Matches the short open form produced by getOpenOrClosedStatus, ignoring case.
 */
fun String?.isStatusOpenOnly(context: Context): Boolean =
    isNotKpBlank() && equals(context.resources.getString(R.string.open_now), true)

/**
 * Matches the temporarily closed label, ignoring case.
 */
fun String?.isTemporarilyClosed(context: Context): Boolean =
    isNotKpBlank() && equals(context.getString(R.string.temporarily_closed_label), true)

/**
 * A null receiver gives false. Unlike the string checks above, these comparisons are exact and
 * case-sensitive.
 */
fun DepartmentHours?.isOpenOrOpen24Hours(context: Context) =
    if (this == null) false else with(openStatus) {
        this == context.getString(R.string.locator_dept_open_24_hours)
                || this == context.getString(R.string.locator_filter_open_now)
    }

/**
 * Looks only at the first row of the first group. That row needs a non-null status and a day that
 * isWeekEndDay accepts; a missing day gives false.
 */
private fun Collection<List<UrgentCareHours>>.isWeekendStatus() =
    with(first().first()) {
        status != null && days?.day?.let { DaysOfWeek.isWeekEndDay(it) } ?: false
    }

/**
 * Like getOpenOrClosedStatus without the 24-hour and exception checks. Only an exact open now or
 * closed now label is shortened; anything else is returned unchanged.
 */
fun TextResource.replaceOpenClosedForListAndMap(context: Context): String {
    var convertedText = this.asString(context.resources)
    when (convertedText) {
        context.resources.getString(R.string.locator_filter_open_now) -> {
            convertedText = convertedText.replace(
                context.resources.getString(R.string.locator_filter_open_now),
                context.resources.getString(R.string.open_now)
            )

        }
        context.resources.getString(R.string.closed_now_label) -> {
            convertedText = convertedText.replace(
                context.resources.getString(R.string.closed_now_label),
                context.resources.getString(R.string.closed_now)
            )
        }
    }

    return convertedText.exhaustive
}

/**
 * Changes openStatus in place and matches only these exact English strings. Any other value, such
 * as a localized label, stays as it is.
 */
fun DepartmentHours.setOpenStateForGlance() {
    when (openStatus) {
        "Open Now" -> openStatus = "Open"
        "Closed Now" -> openStatus = "Closed"
    }
}

// Adds the hours of the current row to the helper's urgent care hours
fun Cursor.setUrgentCareHoursData(
    context: Context,
    coloradoFilterHelper: DepartmentCache,
    facilityOperatingHours: FacilityOperatingHours,
    timeZone: String,
    departmentId: Int,
    departmentName: String?
) {
    // Always uses the facility form of the status, since isDepartment is left false.
    val currentStatus =
        facilityOperatingHours.getFacilityShiftStatus(context, timeZone)
    val currentDeptDay =
        departmentName?.let { DaysOfWeek.getDayOfWeek(it) }

    // A closed row adds nothing. An open row that is not all day is added only when an hours text
    // was produced; a row with no shifts gives a null text and is skipped.
    if (!isDepartmentClosed() && !isDepartmentOpenAllDay() && currentStatus != null && currentStatus.first != null) {
        coloradoFilterHelper.addUrgentCareHours(
            UrgentCareHours(
                departmentId,
                currentDeptDay,
                currentStatus.second,
                currentStatus.first
            )
        )
    } else if (!isDepartmentClosed() && isDepartmentOpenAllDay()) {
        // All-day rows store only the open-24-hours status with no hours text. isOpen24Hrs later
        // finds the department by this status.
        coloradoFilterHelper.addUrgentCareHours(
            UrgentCareHours(
                departmentId = departmentId,
                days = currentDeptDay,
                status = TextResource.fromStringId(R.string.locator_dept_open_24_hours)
            )
        )
    }
    Unit.exhaustive
}

// Wraps the exception start time, end time and message as text resources
fun getExceptionHours(message: String?, startDateTime: Long, endDateTime: Long): ExceptionHours {
    // Both times are stored as decimal strings, and a null message becomes an empty string text.
    return ExceptionHours(
        TextResource.fromString(startDateTime.toString()),
        TextResource.fromString(endDateTime.toString()),
        TextResource.fromString(message ?: "")
    )
}

// This function for getting  the facility hours and status
fun FacilityOperatingHours.getCurrentStatusOfTheFacility(
    context: Context, currentTimeInSeconds: Int, timeZone: String
): Pair<TextResource?, TextResource?> {
    // Checks run in order: inside shift one, then inside shift two, and both give open now with
    // that shift's hours. Otherwise the status is closed, with the full span when shift one's
    // start and shift two's end are set, else shift one alone, else no hours. Example: with shifts
    // 28800–43200 and 46800–61200 and the time at 45000, both open checks fail, so the result is
    // closed with the 28800–61200 text.
    val exhaustive: Pair<TextResource?, TextResource?> = when {
        currentTimeInSeconds <= shiftOneEndTime && currentTimeInSeconds >= shiftOneStartTime -> {
            // open status
            Pair(
                getFormattedShiftTime(
                    timeZone, context, shiftOneStartTime,
                    shiftOneEndTime
                ),
                TextResource.fromStringId(R.string.locator_filter_open_now)
            )
        }
        currentTimeInSeconds <= shiftTwoEndTime && currentTimeInSeconds >= shiftTwoStartTime -> {
            // open status
            Pair(
                getFormattedShiftTime(
                    timeZone, context, shiftTwoStartTime,
                    shiftTwoEndTime
                ),
                TextResource.fromStringId(R.string.locator_filter_open_now)
            )
        }
        shiftOneStartTime != 0 && shiftTwoEndTime != 0 -> {
            // closed status
            Pair(
                getFormattedShiftTime(
                    timeZone, context, shiftOneStartTime,
                    shiftTwoEndTime
                ),
                TextResource.fromStringId(R.string.closed_now_label)
            )
        }
        shiftOneStartTime != 0 && shiftOneEndTime != 0 -> {
            // closed status
            Pair(
                getFormattedShiftTime(
                    timeZone, context, shiftOneStartTime,
                    shiftOneEndTime
                ),
                TextResource.fromStringId(R.string.closed_now_label)
            )
        }
        else -> {
            // closed status
            Pair(null, TextResource.fromStringId(R.string.closed_now_label))
        }
    }

    return exhaustive.exhaustive
}

// This function for getting the department hours and the current open or closed status
fun FacilityOperatingHours.getCurrentStatusOfDepartment(
    context: Context,
    currentTimeInSeconds: Int,
    timeZone: String
): Pair<TextResource?, TextResource?> {
    // Uses the same branch order and results as getCurrentStatusOfTheFacility.
    // getFacilityShiftStatus calls it when isDepartment is true.
    val exhaustive: Pair<TextResource?, TextResource?> = when {
        currentTimeInSeconds <= shiftOneEndTime && currentTimeInSeconds >= shiftOneStartTime -> {
            // open status
            Pair(
                getFormattedShiftTime(
                    timeZone, context, shiftOneStartTime,
                    shiftOneEndTime
                ),
                TextResource.fromStringId(R.string.locator_filter_open_now)
            )
        }
        currentTimeInSeconds <= shiftTwoEndTime && currentTimeInSeconds >= shiftTwoStartTime -> {
            // open status
            Pair(
                getFormattedShiftTime(
                    timeZone, context, shiftTwoStartTime,
                    shiftTwoEndTime
                ),
                TextResource.fromStringId(R.string.locator_filter_open_now)
            )
        }
        shiftOneStartTime != 0 && shiftTwoEndTime != 0 -> {
            // closed status
            Pair(
                getFormattedShiftTime(
                    timeZone, context, shiftOneStartTime,
                    shiftTwoEndTime
                ),
                TextResource.fromStringId(R.string.closed_now_label)
            )
        }
        shiftOneStartTime != 0 && shiftOneEndTime != 0 -> {
            // closed status
            Pair(
                getFormattedShiftTime(
                    timeZone, context, shiftOneStartTime,
                    shiftOneEndTime
                ),
                TextResource.fromStringId(R.string.closed_now_label)
            )
        }
        else -> {
            // closed status
            Pair(null, TextResource.fromStringId(R.string.closed_now_label))
        }
    }

    return exhaustive.exhaustive
}

/**
 * Returns the status of the department with the given id and name.
 *
 * @param departmentHours The facility department hours and current status.
 * @param departmentId The id of the department.
 * @param depName The name of the department.
 * @return The TextResource representing the department status, or null if not found.
 */
fun getDepartmentStatus(departmentHours: Pair<List<FacilityOperatingHours>, *>, departmentId: Int, depName: String): TextResource? =
    departmentHours.first.firstOrNull { it.departmentName == depName && it.departmentId == departmentId }?.status

/**
 * Copies only the category and the id; every other field keeps the Department2 default.
 */
fun FacilityDetails.toDepartment(): Department2 {
    val department = Department2()
    department.categoryId = categoryId
    department.id = id
    return department
}

/**
 * A filter is added only when it is not already present and removed only when it is, so repeated
 * taps never duplicate or fail. The all-selected flag turns on when no filter is left.
 */
fun DepartmentCache.updateColoradoFiltersForQuickLinks(selectedFilter: String, isSelected: Boolean) {
    val selectedFilters = getColoradoSelectedFilters()
    if (isSelected && selectedFilters.none { it == selectedFilter }) {
        selectedFilters.add(selectedFilter)
    } else if (!isSelected && selectedFilters.any { it == selectedFilter }) {
        selectedFilters.remove(selectedFilter)
    }
    setColoradoSelectedFilters(selectedFilters.toTypedArray())
    setAllColoradoSelected(selectedFilters.isEmpty())
}

/**
 * A key is added only when absent and removed only when present. The copied list is then stored
 * back with addFacilityTypeIntoList.
 */
fun DepartmentCache.updateFiltersFacilityTypeForQuickLinks(searchItem: SearchItem) {
    val facilityTypes = facilityTypeList.toMutableList()
    if (searchItem.isSelected && facilityTypes.none { it == searchItem.searchKey }) {
        facilityTypes.add(searchItem.searchKey)
    } else if (!searchItem.isSelected && facilityTypes.any { it == searchItem.searchKey }) {
        facilityTypes.remove(searchItem.searchKey)
    }
    addFacilityTypeIntoList(facilityTypes)
}

/**
 * The key is added or removed in the same way as for facility types, then the list is stored back.
 */
fun DepartmentCache.updateHealthPlanListForQuickLinks(
    searchItem: SearchItem,
    totalHealthPlanList: List<Pair<Int, String>>
) {
    val healthPlans = healthPlanList.toMutableList()
    if (searchItem.isSelected && healthPlans.none { it == searchItem.searchKey }) {
        healthPlans.add(searchItem.searchKey)
    } else if (!searchItem.isSelected && healthPlans.any { it == searchItem.searchKey }) {
        healthPlans.remove(searchItem.searchKey)
    }
    addHealthPlanIntoList(healthPlans)
    // healthPlanList is read after addHealthPlanIntoList, so the selected pairs follow whatever
    // that call stored. Pairs are matched on their name, the second element.
    addSelectedHealthPlanIntoList(totalHealthPlanList.filter { healthPlanList.contains(it.second) })
}

/**
 * filterOpenNowClosedNowData reads this flag, and none of its branches keep a facility while it is
 * false.
 */
fun DepartmentCache.updateSwitchSelectionForQuickLinks(isSelected: Boolean) {
    coloradoOpenSwitchSelected = isSelected
}
