/*
 * Builds the reminder-frequency list items from screen content and saved user preferences, plus
 * the date and day-name helpers they rely on. getListContent reads the edit-reminder content once
 * and returns a header, a start-date and an end-date item in that order. The header's days come
 * from getSelectedDaysList and its accessibility text from getRepeatEveryAdaText. Saved dates are
 * strings in a month/day/year slash pattern that getTimeInMillis turns into epoch millis, or null
 * when blank.
 */
package org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate

import java.text.Format
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.kp.m.configuration.getCurrentLocale
import org.kp.m.configuration.isIdentifierSpanish
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.isNotKpBlank
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.pharmacy.reminderfrequency.SpanishDaysEnum
import org.kp.m.pharmacy.reminderfrequency.viewmodel.model.FrequencyDays
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences
import org.kp.m.pharmacy.utils.ContentValuesUtil

/**
 * Any type other than 0 uses the week text; the frequency is the only format argument, so type 0
 * with 3 fills dayAda with "3".
 */
fun getRepeatEveryAdaText(frequencyType: Int, frequency: Int, dayAda: String?, weekAda: String?): String {
    return if (frequencyType == 0) {
        AemContentHelper.getAemFormatData(dayAda, listOf(frequency.toString()))
    } else {
        AemContentHelper.getAemFormatData(weekAda, listOf(frequency.toString()))
    }
}

/**
 * Uses the day-of-week pattern with the current locale, so the name's language follows that
 * locale.
 */
fun getCurrentDay(): String {
    val format = SimpleDateFormat(
        DateTimeFormats.DayOfWeek.MONDAY.text,
        getCurrentLocale()
    )
    return format.format(Date())
}

/**
 *  The app supports en and es. For Spanish, the day name is stripped of accents before it is mapped.
 */
fun getCurrentDayAsPerLanguage(): String {
    var currentDay: String
    if (isIdentifierSpanish(getCurrentLocale().language)) {
        // NFD splits each accented letter into a base letter and a combining mark, so the next
        // step can drop the marks.
        currentDay = Normalizer.normalize(
            SimpleDateFormat(
                DateTimeFormats.DayOfWeek.MONDAY.text,
                getCurrentLocale()
            ).format(Date()),
            Normalizer.Form.NFD
        )
        // Removes every non-ASCII character, leaving the unaccented name that SpanishDaysEnum
        // maps.
        currentDay = "[^\\p{ASCII}]".toRegex().replace(currentDay, "")
        return SpanishDaysEnum.getCurrentDayAsPerLanguage(currentDay)
    } else {
        // Any non-Spanish locale gets the English name, whatever the current locale is.
        currentDay = SimpleDateFormat(
            DateTimeFormats.DayOfWeek.MONDAY.text,
            Locale.ENGLISH
        ).format(Date())
        return currentDay
    }
}

/**
 * Null, zero or negative millis return currentDate unchanged.
 */
fun getDateFromMillis(milliSeconds: Long?, currentDate: Date): Date {
    var date = currentDate
    if (milliSeconds != null && milliSeconds > 0) {
        val formatter: Format = SimpleDateFormat(
            DateTimeFormats.YearMonthDay.DD_MM_YYYY.text,
            Locale.getDefault()
        )
        // Formatting the millis and parsing them back with the same pattern keeps only the fields
        // that pattern holds; every other field returns at its default.
        date = SimpleDateFormat(
            DateTimeFormats.YearMonthDay.DD_MM_YYYY.text,
            Locale.getDefault()
        ).parse(formatter.format(milliSeconds))
    }
    return date
}

/** The user preferences may contain no selected days; the given day is then used instead.
 */
fun getInitialSelectedDays(frequencyUserPreferences: ReminderFrequencyUserPreferences, result: FrequencyDays):List<FrequencyDays> {
    // Only an empty list triggers the fallback; a list whose days are all unchecked is returned as
    // is.
    return if (frequencyUserPreferences.selectedDays.isEmpty()){
        listOf(result)
    }else{
        frequencyUserPreferences.selectedDays
    }
}

/** Builds the header, start date and end date item states from the AEM content and the user preferences */
fun getListContent(frequencyUserPreferences: ReminderFrequencyUserPreferences): List<ViewTypeItem> {
    // Fetched once and shared by all three items.
    val pharmacyEditReminderScreenResponse = ContentValuesUtil.getPharmacyEditReminderScreenResponse()
    val result = mutableListOf<ViewTypeItem>()
    // A missing frequency type or frequency defaults to 1 both here and in the accessibility text,
    // so they stay in step. The spinner lists day before week, in the order of types 0 and 1, and
    // repeatOn fills four separate label fields.
    result.add(
        HeaderItemState(
            titleText = pharmacyEditReminderScreenResponse.everyTitle,
            headerText = pharmacyEditReminderScreenResponse.repeatsEvery,
            headerTextAda = pharmacyEditReminderScreenResponse.repeatsEveryADA,
            selectedFrequencyType = frequencyUserPreferences.frequencyType ?: 1,
            difference = frequencyUserPreferences.frequency ?: 1,
            everyTitle = pharmacyEditReminderScreenResponse.everyTitle,
            everyTitleADA = pharmacyEditReminderScreenResponse.everyTitleADA,
            dayText = pharmacyEditReminderScreenResponse.dayText,
            weekText = pharmacyEditReminderScreenResponse.weekText,
            everyDaysTitle = pharmacyEditReminderScreenResponse.everyDaysTitle,
            everyWeeksTitle = pharmacyEditReminderScreenResponse.everyWeeksTitle,
            everyDayTitle = pharmacyEditReminderScreenResponse.everyDayTitle,
            repeatOnLabel = pharmacyEditReminderScreenResponse.repeatOn,
            repeatOnLabelADA = pharmacyEditReminderScreenResponse.repeatOn,
            subHeaderText = pharmacyEditReminderScreenResponse.repeatOn,
            subHeaderTextAda = pharmacyEditReminderScreenResponse.repeatOn,
            spinnerItems = listOf(pharmacyEditReminderScreenResponse.dayText, pharmacyEditReminderScreenResponse.weekText),
            selectedDays = getSelectedDaysList(frequencyUserPreferences.selectedDays),
            frequencyADA = getRepeatEveryAdaText(
                frequencyUserPreferences.frequencyType ?: 1,
                frequencyUserPreferences.frequency ?: 1,
                pharmacyEditReminderScreenResponse.repeatEveryDaysADA,
                pharmacyEditReminderScreenResponse.repeatEveryWeeksADA
            )
        )
    )
    // Start and end items each get both dates, parsed separately from the same strings.
    result.add(
        StartDateItemState(
            startTodayLabel = pharmacyEditReminderScreenResponse.startToday,
            startTodayLabelAda = pharmacyEditReminderScreenResponse.startTodayADA,
            selectedStartDate = getTimeInMillis(frequencyUserPreferences.startDate),
            selectedEndDate = getTimeInMillis(frequencyUserPreferences.endDate),
            startingFromLabel = pharmacyEditReminderScreenResponse.startFrom,
            startingFromLabelAda = pharmacyEditReminderScreenResponse.startFromADA
        )
    )
    result.add(
        EndDateItemState(
            endDateLabel = pharmacyEditReminderScreenResponse.doesNotEnd,
            endDateLabelAda = pharmacyEditReminderScreenResponse.doesNotEndADA,
            selectedStartDate = getTimeInMillis(frequencyUserPreferences.startDate),
            selectedEndDate = getTimeInMillis(frequencyUserPreferences.endDate),
            endsOnLabel = pharmacyEditReminderScreenResponse.endsOn,
            endsOnLabelAda = pharmacyEditReminderScreenResponse.endsOnADA
        )
    )
    return result
}

/**
 * With no saved days, today's name cut to three characters, e.g. Monday to Mon, is the only entry;
 * a name shorter than three characters would make substring throw.
 */
fun getSelectedDaysList(selectedDays: List<FrequencyDays>): List<String> {
    return if (selectedDays.isEmpty()) {
        listOf(getCurrentDay().substring(0, 3))
    } else {
        // Unchecked days are dropped, so the result can be empty even when the input is not.
        selectedDays.filter { it.isChecked }.map { it.day }
    }
}

fun getTimeInMillis(date: String?): Long? {
    var startTimeInMillis: Long? = null
    // Blank or null input skips parsing and returns null.
    if (date.isNotKpBlank()) {
        val simpleDateFormat = SimpleDateFormat(DateTimeFormats.MonthDayYear.MM_DD_YY_SLASH.text, Locale.getDefault())
        // parse throws ParseException when the text does not match the pattern; the safe call
        // turns a null Date into null.
        startTimeInMillis = simpleDateFormat.parse(date)?.time

    }
    return startTimeInMillis
}
