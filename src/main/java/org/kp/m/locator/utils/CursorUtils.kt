/*
 * Turns location-database cursors into lists of categories, health plan types and phone directory
 * entries, and builds SQL selection text for id filters and daily hours. Each reader walks the
 * cursor from the first row until past the last, then closes both the cursor and the passed
 * LocationDatabaseHelper, so callers must not use either afterwards. When the cursor is null or
 * already closed, the reader returns an empty list and leaves the helper open. The two
 * where-clause builders do no database work: one returns placeholders with matching arguments, the
 * other writes ids and the day straight into the text.
 */
@file:JvmName("CursorUtils")

package org.kp.m.locator.utils

import android.database.Cursor
import android.text.TextUtils
import org.kp.m.commons.model.DepartmentCache
import org.kp.m.commons.model.Facility2
import org.kp.m.commons.model.locator.PhoneDirectoryEntry
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.core.extensions.getInt
import org.kp.m.core.extensions.getString
import org.kp.m.locator.business.DeptHoursUtils
import org.kp.m.locator.data.model.DepartmentCategory

fun getCategories(
    cursor: Cursor?,
    locationsDatabaseHelper: LocationDatabaseHelper
): List<DepartmentCategory> {
    val departmentCategories: MutableList<DepartmentCategory> = ArrayList()
    if (cursor != null && !cursor.isClosed) {
        // On an empty cursor moveToFirst returns false, so no rows are read, but the cursor and
        // helper are still closed below.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                departmentCategories.add(cursor.getDepartmentCategory())
                cursor.moveToNext()
            }
        }
        if (!cursor.isClosed) {
            cursor.close()
        }
        locationsDatabaseHelper.close()
    }
    return departmentCategories
}

/**
 * Looks up the column index by name on every call and throws IllegalArgumentException if the
 * column is absent, so a wrong name fails at once.
 */
fun Cursor.getColumnData(columnName: String): String? {
    val columnIndex = getColumnIndexOrThrow(columnName)
    return getString(columnIndex)
}

/**
 * Reads the name and orderNumber columns of the current row, so the cursor must already be
 * positioned on a row.
 */
fun Cursor.getDepartmentCategory(): DepartmentCategory {
    return DepartmentCategory(getString("name"), getInt("orderNumber"))
}

fun getHealthPlanList(
    cursor: Cursor?,
    locationsDatabaseHelper: LocationDatabaseHelper
): List<String> {
    val list = mutableListOf<String>()
    if (cursor != null && !cursor.isClosed) {
        // The result of moveToFirst is not checked here; an empty cursor already reports
        // isAfterLast, so the loop reads nothing.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val value = cursor.getString("type")
            list.add(value)
            cursor.moveToNext()
        }
        if (!cursor.isClosed) {
            cursor.close()
        }
        locationsDatabaseHelper.close()
    }
    return list
}

@Suppress("ComplexMethod") fun getPhoneNumbersBasedOnDeptId(
    cursor: Cursor?,
    locationsDatabaseHelper: LocationDatabaseHelper
): List<PhoneDirectoryEntry> {
    val phoneNumberEntries: MutableList<PhoneDirectoryEntry> = ArrayList()
    if (cursor != null && !cursor.isClosed) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            // A new entry is built for each row from four columns of that same row; a missing
            // column throws through getColumnData.
            var phoneDirectoryEntry = PhoneDirectoryEntry()

            phoneDirectoryEntry.setName(cursor.getColumnData("name"))
            phoneDirectoryEntry.setNumber(cursor.getColumnData("number"))
            phoneDirectoryEntry.setFormatterHoursDescription(
                cursor.getColumnData(
                    "formattedHoursDescription"
                )
            )
            phoneDirectoryEntry.setPhoneNumberDescription(
                cursor.getColumnData(
                    "phoneNumberDescription"
                )
            )

            phoneNumberEntries.add(phoneDirectoryEntry)
            cursor.moveToNext()
        }
        if (!cursor.isClosed) {
            cursor.close()
        }
        locationsDatabaseHelper.close()
    }
    return phoneNumberEntries
}

/**
 * Builds an IN-list of placeholders and the matching string arguments. For [3, 7] the loop yields
 * "?, ?, " and args ["3", "7"]; the last comma sits at length minus 2, so the text is cut to "?,
 * ?". An empty list gives "" and no args, since lastIndexOf returns -1 and the cut is skipped.
 */
fun getWhereClauseData(idList: List<Int>): Pair<List<String>, String> {
    var queryId = ""
    val selectionArgs = mutableListOf<String>()
    val param = StringBuilder()
    idList.forEach { id ->
        queryId += "?, "
        selectionArgs.add(id.toString())
    }

    queryId = param.append(queryId).toString()
    if (queryId.lastIndexOf(",") == queryId.length - 2) {
        queryId = queryId.substring(0, queryId.lastIndexOf(","))
    }
    return Pair(selectionArgs, queryId)
}

/**
 * Example result: "(facilityId IN (1,2) OR departmentId IN (5,9)) AND dayOfWeek='<day>'". The ids
 * are written into the text as they are, not bound as arguments.
 */
@Suppress("LongMethod")
fun getWhereClauseForDailyHours(
    facilityList: List<Facility2>,
    departmentColoradoFilterHelper: DepartmentCache,
    timeZone: String
): String {
    val inputFrom: StringBuilder = StringBuilder()
    val facilityWhere: ArrayList<String> = ArrayList()
    val departmentWhere: MutableList<String> = mutableListOf()

    // Every facility id is added, but each of the three department lookups adds its id only when
    // it is not -1, so a facility with no matching department contributes just its facility id.
    facilityList.forEach { facility ->
        val facilityId = facility.id
        facilityWhere.add(facilityId.toString())
        val emergencyDeptId = departmentColoradoFilterHelper.getDepartmentIdForFacility(
            facilityId,
            "Emergency Services"
        )
        val urgentDeptId =
            departmentColoradoFilterHelper.getDepartmentIdForFacility(facilityId, "Urgent Care")
        val departmentId = departmentColoradoFilterHelper.getDeptIdForFacilityAndDeptType(
            facilityId,
            "By Appointment"
        )

        if (emergencyDeptId != -1) {
            departmentWhere.add(emergencyDeptId.toString())
        }
        if (urgentDeptId != -1) {
            departmentWhere.add(urgentDeptId.toString())
        }

        if (departmentId != -1) {
            departmentWhere.add(departmentId.toString())
        }
    }

    facilityWhere.trimToSize()

    // The day name from DeptHoursUtils for the given time zone is wrapped in single quotes so it
    // reads as a SQL string literal.
    val day = inputFrom.append("'")
        .append(DeptHoursUtils.getDayOfTheWeek(timeZone))
        .append("'")
    val orderedSelectionArgs: Array<Any> = arrayOf(
        "facilityId IN (",
        TextUtils.join(",", facilityWhere),
        "departmentId IN (",
        TextUtils.join(",", departmentWhere),
        "dayOfWeek",
        day
    )
    // The array fills the format in pairs: a column prefix then its joined ids, twice, then the
    // column name and the quoted day; the format adds the closing parentheses, OR and AND.
    return java.lang.String.format("(%s%s) OR %s%s)) AND %s=%s", *orderedSelectionArgs)
}
