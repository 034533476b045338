/*
 * Turns chat operating-hours rules into display text, meaning an open or closed status optionally
 * followed by a sentence of opening hours, and builds the wait-time rows shown for chat
 * subcategories. displayDynamicOperationHours is the entry point for hours: several intents reduce
 * to one status through getOpenNowStatus and getDynamicHoursStatus, while a single intent also
 * gets the hours text from getHoursOfOperation. That text either describes one shared schedule
 * through getHoursTextForDay or groups days with equal formatted hours through groupDaysByHours,
 * formatGroupedDays and areConsecutiveDays. Each day's formatting and validity checks read only
 * the first DailyHours entry in its list. The wait-time functions do not use the hours functions
 * and return rows only when the status passed in is OPEN_NOW.
 */
package org.kp.m.memberserviceschat.clicktochat.usecase

import androidx.annotation.VisibleForTesting
import kotlin.math.abs
import org.kp.m.commons.usecase.model.DaysOfWeek
import org.kp.m.commons.util.DateStringFormatter
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.toCapitalWord
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.EstimatedChatWaitResponse
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant.APPEND_AND
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant.AVAILABLE_HOURS
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant.CLOSED
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant.CLOSED_NOW
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant.EXCEPT_MAJOR_HOLIDAY
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant.HOUR_FIRST
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant.OPEN_ALL_DAYS
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant.OPEN_NOW
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant.OPEN_STATUS
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant.START_HOURS
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant.TWENTY_FORE_BY_SEVEN
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant.TWENTY_FORE_HOURS_A_DAY
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant.TWENTY_FOUR_HOURS
import org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel.ClickToChatOperatingHoursResponse
import org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel.ClickToChatOperatingHoursResponseItem
import org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel.DailyHours
import org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel.Hours
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ChatWithKpSubCategory

/**
 * Returns null when either bound is missing or empty, and the 24-hours text when start equals end.
 * Otherwise each bound must look like "H:M": it is split on the colon and both parts are parsed as
 * integers, so input without a colon or with non-numeric parts throws instead of returning null.
 */
private fun formatTimeRange(timeRange: DailyHours?): String? =
    if (timeRange?.start.isNullOrEmpty() || timeRange?.end.isNullOrEmpty()) {
        null
    } else if (timeRange?.start == timeRange?.end) {
        TWENTY_FORE_HOURS_A_DAY.status
    } else {
        val openingTimes = timeRange?.start?.split(":")
        val closingTimes = timeRange?.end?.split(":")
        val openingTime = openingTimes?.let {
            DateStringFormatter.getTimeString(
                it[0].trim().toInt(),
                it[1].trim().toInt()
            )
        }
        val closingTime = closingTimes?.let {
            DateStringFormatter.getTimeString(
                it[0].trim().toInt(),
                it[1].trim().toInt()
            )
        }
        "$openingTime to $closingTime"
    }

private fun getFirstItemOrNull(timeRangeList: List<DailyHours>?): DailyHours? = timeRangeList?.firstOrNull()

/**
 * Index 0 is Monday and index 6 is Sunday, and each day contributes only its first entry. An index
 * of 7 or more yields null.
 */
private fun getDayHoursAt(index: Int, hours: Hours?): DailyHours? {
    val hoursList = listOf(hours?.monday, hours?.tuesday, hours?.wednesday, hours?.thursday,
            hours?.friday, hours?.saturday, hours?.sunday).map { getFirstItemOrNull(it) }
    return if (index < hoursList.size) hoursList[index] else null
}

/**
 * Each map entry turns into its days followed by their shared hours text. One day gives "Monday,
 * ", a run such as Monday to Friday gives "Monday to Friday, ", and scattered days are listed with
 * the list's own brackets stripped, as in "Monday, Wednesday, ".
 */
private fun formatGroupedDays(
    groupedDays: LinkedHashMap<String, MutableList<String>>,
    weekDays: List<String>
): String {
    var result = "${AVAILABLE_HOURS.status} "
    val lastIndex = groupedDays.size - 1
    groupedDays.entries.forEachIndexed { index, entry ->
        val (dayGroup, days) = entry
        result += when {
            days.size == 1 -> "${days.first()}, "
            areConsecutiveDays(weekDays, days) -> "${days.first()} to ${days.last()}, "
            else -> "${days.toString().substring(1, days.toString().length - 1)}, "
        }
        result += dayGroup
        // This is reached only when the map has at least two groups, and every group holds at
        // least one day, so the condition is true and APPEND_AND follows every group except the
        // last.
        if (index < lastIndex) {
            result += if (days.size == 1 && groupedDays.size > 1 || days.size > 1) {
                APPEND_AND.status
            } else {
                ", "
            }
        }
    }
    return result
}

/**
 * Checks that each neighbouring pair sits at most one position apart in weekDays. For example,
 * [Monday, Tuesday, Wednesday] maps to 0, 1, 2 and passes, while [Monday, Wednesday] maps to 0, 2
 * and fails. A single day skips the loop and counts as consecutive. A day missing from weekDays
 * gets index -1.
 */
private fun areConsecutiveDays(weekDays: List<String>, days: MutableList<String>): Boolean {
    for (index in 1..days.lastIndex) {
        if (
            abs(weekDays.indexOf(days[index - 1]) - weekDays.indexOf(days[index])) > 1
        ) {
            return false
        }
    }
    return true
}

private fun groupDaysByHours(hours: Hours?): String {
    val weekDays = DaysOfWeek.values().map { it.day.toCapitalWord() }
    // The key is the formatted hours text, so days with the same text share a group even when they
    // are not adjacent. LinkedHashMap keeps the groups in the order their first day appears in the
    // week.
    val groupedDays = LinkedHashMap<String, MutableList<String>>()
    weekDays.forEachIndexed { index, day ->
        val hoursText = getDayHoursAt(index, hours)?.let { formatTimeRange(it) } ?: ""
        // Days with missing or unformattable hours are left out of every group.
        if (hoursText.isNotKpBlank()) {
            groupedDays.getOrPut(hoursText) { mutableListOf() }.add(day)
        }
    }
    return formatGroupedDays(groupedDays, weekDays)
}

fun ClickToChatOperatingHoursResponse.displayDynamicOperationHours(
    intent: List<ChatWithKpSubCategory>?
): String? {
    // With no rules or no intent there is nothing to show, so null is returned. With several
    // intents only the combined status is shown, without hours.
    val status = if (rules.isEmpty() || intent.isNullOrEmpty()) {
        null
    } else if (intent.size > 1) {
        intent.getOpenNowStatus(this)
    } else {
        getStatusForIntent(this, intent)
    }
    return status.exhaustive
}

/**
 * Collects the status text of every rule whose intent matches any of these intents, keeping
 * duplicates. A null response gives an empty list, which getDynamicHoursStatus turns into CLOSED.
 */
fun List<ChatWithKpSubCategory>.getOpenNowStatus(rules: ClickToChatOperatingHoursResponse?): String {
    val set = mutableListOf<String>()
    this.forEach { intentMatch ->
        rules?.rules?.forEach { rule ->
            if (rule.intent == intentMatch.intentType) {
                set.add(rule.getStatusText())
            }
        }
    }
    return getDynamicHoursStatus(set)
}
/**
 * Uses the first rule that matches the first intent. The return inside run leaves this function
 * directly.
 */
private fun getStatusForIntent(
    rules: ClickToChatOperatingHoursResponse,
    intent: List<ChatWithKpSubCategory>
): String = run {
    rules.rules.forEach { rule ->
        if (rule.intent == intent[0].intentType) {
            return getStatusWithHours(rule, rule.hours)
        }
    }
    // No rule matched the single intent here, so this fallback also finds no match and resolves to
    // CLOSED.
    return intent.getOpenNowStatus(rules)
}

private fun getStatusWithHours(
    rule: ClickToChatOperatingHoursResponseItem,
    hours: Hours?
): String = "${if (hours == null || !hours.isAtLeastOneDaysDataPresent()) {
    CLOSED.status
} else { "${rule.getStatusText()}\n${hours.getHoursOfOperation(rule.holidays)}" }}"

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
fun getDynamicHoursStatus(statusList: List<String>): String {
    // OPEN_NOW wins if any rule reports it, then CLOSED_NOW. Otherwise, including an empty list,
    // the result is CLOSED.
    val status = when {
        statusList.isEmpty() -> {
            CLOSED.status
        }
        statusList.contains(OPEN_NOW.status) -> {
            OPEN_NOW.status
        }
        statusList.contains(CLOSED_NOW.status) -> {
            CLOSED_NOW.status
        }
        else -> {
            CLOSED.status
        }
    }
    return status.exhaustive
}

fun ClickToChatOperatingHoursResponseItem.getStatusText(): String {
    // Order matters here: missing day data gives CLOSED even on a holiday, and a holiday gives
    // CLOSED_NOW even when the status is open.
    val status = when {
        this.hours?.isAtLeastOneDaysDataPresent() != true -> {
            CLOSED.status
        }
        isHoliday -> {
            CLOSED_NOW.status
        }
        this.status == OPEN_STATUS.status -> {
            OPEN_NOW.status
        }
        else -> {
            CLOSED_NOW.status
        }
    }
    return status.exhaustive
}

fun Hours.getHoursOfOperation(holidays: String?): String {
    // Days sharing the same schedule collapse into a single set entry
    val weekDaysTime = setOf(
        this.monday, this.tuesday, this.wednesday, this.thursday, this.friday, this.saturday, this.sunday
    )
    val operatingHours = when {
        // Takes the single-schedule path when Monday to Saturday are full-day ranges and Sunday
        // has any value, or when the number of distinct day lists equals HOUR_FIRST parsed as an
        // integer. Both cases format the first set element, which is Monday's list.
        isOpenAllWeekWithoutGaps(this) || weekDaysTime.size == HOUR_FIRST.status.toInt() -> {
            getHoursTextForDay(weekDaysTime.first())
        }
        else -> {
            groupDaysByHours(this)
        }
    }

    val exactFormat = operatingHours.exhaustive

    // An empty hours text is returned without any trailing suffix.
    if (exactFormat.isEmpty()) {
        return ""
    }

    val htmlText = StringBuilder()
    htmlText.append(exactFormat)
    when {
        // The holiday suffix takes priority over the all-days suffix, which requires all seven
        // days to have a value. Any other case just ends with a period.
        holidays.isNotKpBlank() && this.isAtLeastOneDaysDataPresent()-> {
            htmlText.append(", ${EXCEPT_MAJOR_HOLIDAY.status}")
        }
        this.isAllWeekDaysDataPresent() -> {
            htmlText.append(", ${OPEN_ALL_DAYS.status}")
        }
        else -> {
            htmlText.append(".")
        }
    }

    return htmlText.toString()
}

/**
 * Monday to Saturday must each start and end at START_HOURS, while Sunday only needs a start or an
 * end.
 */
private fun isOpenAllWeekWithoutGaps(operatingHours: Hours): Boolean = isFullDayRange(operatingHours.monday) &&
        isFullDayRange(operatingHours.tuesday) &&
        isFullDayRange(operatingHours.wednesday) &&
        isFullDayRange(operatingHours.thursday) &&
        isFullDayRange(operatingHours.friday) &&
        isFullDayRange(operatingHours.saturday) && hasValidTimeRange(operatingHours.sunday)

private fun hasValidTimeRange(timeRange: List<DailyHours>?): Boolean = if (timeRange.isNullOrEmpty()) {
    false
} else {
    // A start or an end alone is enough, so a day with only a start counts as valid even though
    // formatTimeRange later returns null for it.
    !timeRange.first().start.isNullOrEmpty() || !timeRange.first().end.isNullOrEmpty()
}

private fun isFullDayRange(timeRange: List<DailyHours>?): Boolean =
    if (timeRange.isNullOrEmpty()) {
        false
    } else {
        val startTime = timeRange.first().start
        val endTime = timeRange.first().end
        startTime == START_HOURS.status && endTime == START_HOURS.status
    }

/**
 * Order matters: the always-available case is checked first, so a start and end both equal to
 * START_HOURS give the 24/7 text and not the 24-hours-a-day text. A valid range that cannot be
 * formatted gives an empty string.
 */
private fun getHoursTextForDay(
    timeRange: List<DailyHours>?
): String = if (timeRange == null || !hasValidTimeRange(timeRange)) {
    ""
} else when {
    timeRange.isAlwaysAvailable() -> {
        "${AVAILABLE_HOURS.status} ${TWENTY_FORE_BY_SEVEN.status}"
    }
    timeRange.isTwentyFourHourRange() -> {
        TWENTY_FORE_HOURS_A_DAY.status
    }
    else -> {
        formatTimeRange(timeRange.first())?.let { "${AVAILABLE_HOURS.status} $it" } ?: ""
    }
}.exhaustive

/**
 * Requires a non-empty list, because first() throws on an empty one. Within this code it is only
 * called after hasValidTimeRange has confirmed an entry.
 */
fun List<DailyHours>.isAlwaysAvailable(): Boolean {
    val first = this.first()
    return first.start == START_HOURS.status && (first.end == START_HOURS.status || first.end == TWENTY_FOUR_HOURS.status)
}

private fun List<DailyHours>.isTwentyFourHourRange(): Boolean {
    val start = this.first().start
    val end = this.first().end
    return start == end
}

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
fun Hours.isAtLeastOneDaysDataPresent(): Boolean {
    return hasDataMondayToWednesday(this) || hasDataThursdayToSunday(this)
}

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
fun Hours.isAllWeekDaysDataPresent(): Boolean {
    return hasAllDataMondayToWednesday(this) && hasAllDataThursdayToSunday(this)
}

private fun hasAllDataMondayToWednesday(operatingHours: Hours): Boolean {
    return hasValidTimeRange(operatingHours.monday) &&
            hasValidTimeRange(operatingHours.tuesday) &&
            hasValidTimeRange(operatingHours.wednesday)
}

private fun hasAllDataThursdayToSunday(operatingHours: Hours): Boolean {
    return hasValidTimeRange(operatingHours.thursday) &&
            hasValidTimeRange(operatingHours.friday) &&
            hasValidTimeRange(operatingHours.saturday) &&
            hasValidTimeRange(operatingHours.sunday)
}

private fun hasDataMondayToWednesday(operatingHours: Hours): Boolean {
    return hasValidTimeRange(operatingHours.monday) ||
            hasValidTimeRange(operatingHours.tuesday) ||
            hasValidTimeRange(operatingHours.wednesday)
}

private fun hasDataThursdayToSunday(operatingHours: Hours): Boolean {
    return hasValidTimeRange(operatingHours.thursday) ||
            hasValidTimeRange(operatingHours.friday) ||
            hasValidTimeRange(operatingHours.saturday) ||
            hasValidTimeRange(operatingHours.sunday)
}

/**
 * Returns no rows unless the status is OPEN_NOW. When the wait response is missing, only the
 * doctor subcategory gets a placeholder row.
 */
fun List<ChatWithKpSubCategory>.getWaitTimeStatus(
    waitResponse: EstimatedChatWaitResponse?,
    openNowStatus: String?,
    subCategory: String?
): List<ChatWithKpSubCategory> = if (openNowStatus != OPEN_NOW.status) {
    emptyList()
}
else if (waitResponse != null) {
    processChatWaitTime(this, subCategory, waitResponse)
} else {
    getEmptySubCategoryChatWithDoctor(subCategory)
}

fun processChatWaitTime(
    list: List<ChatWithKpSubCategory>, subCategory: String?, estimatedChatWaitResponse: EstimatedChatWaitResponse
): List<ChatWithKpSubCategory> {
    val chatKpSubCategoryList = mutableListOf<ChatWithKpSubCategory>()
    // Every pair of category item and response item is compared, and each response item that
    // matches on both intent and line of business adds its own copy. The title comes from the
    // item's intentType, not from the subCategory argument, and a missing message becomes
    // "Currently unavailable".
    list.forEach { categoryItem ->
        estimatedChatWaitResponse.forEach { responseItem ->
            val (intent, lob) = categoryItem.intentType to categoryItem.lineOfBusiness
            if (responseItem.intent == intent && responseItem.lob == lob) {
                val waitItem = categoryItem.copy(
                    title = getSubCategoryTitle(subCategory = categoryItem.intentType),
                    waitTimeMessage = responseItem.waitTimeMessage ?: "Currently unavailable"
                )
                chatKpSubCategoryList.add(waitItem)
            }
        }
    }
    // The doctor subcategory, compared case-insensitively, never ends up empty: a placeholder row
    // is added when nothing matched.
    if ("CHAT_WITH_DOCTOR".equals(subCategory, ignoreCase = true) && chatKpSubCategoryList.isEmpty()) {
        chatKpSubCategoryList.add(createWaitTimeItem("Estimated wait time", "Currently unavailable"))
    }
    return chatKpSubCategoryList
}

fun getEmptySubCategoryChatWithDoctor(subCategory: String?): List<ChatWithKpSubCategory> =
    if ("CHAT_WITH_DOCTOR".equals(subCategory, ignoreCase = true)) {
        listOf(createWaitTimeItem("Estimated wait time", "Currently unavailable"))
    } else {
        emptyList()
    }

/**
 * Passes null for the first seven constructor parameters and puts the two strings in the last two
 * positions.
 */
private fun createWaitTimeItem(title: String, waitTimeMessage: String): ChatWithKpSubCategory =
    ChatWithKpSubCategory(null, null, null, null, null, null, null, title, waitTimeMessage)

/**
 * Matching ignores case, and null or any unrecognised value gives the generic title.
 */
fun getSubCategoryTitle(subCategory: String?): String = when {
    "CHAT_ADULT".equals(subCategory, ignoreCase = true) -> "Adult estimated wait time"
    "CHAT_PED".equals(subCategory, ignoreCase = true) -> "Pediatric estimated wait time"
    else -> "Estimated wait time"
}
