/*
 * Holds the start-date row of the reminder frequency list and builds its label. viewType ties the
 * row to the START_DATE section, and getStartItemStateTodayLabel shows either the start-today
 * label or the starting-from label filled with the chosen date.
 */
package org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.reminderfrequency.view.SetReminderFrequencySectionType

data class StartDateItemState(
    val startTodayLabel: String,
    val startTodayLabelAda: String,
    val selectedStartDate: Long?,
    val selectedEndDate: Long?,
    val startingFromLabel: String,
    val startingFromLabelAda: String
) : ViewTypeItem {

    override val viewType: SetReminderFrequencySectionType get() =
        SetReminderFrequencySectionType.START_DATE

    fun getStartItemStateTodayLabel(): String {
        val calendar = Calendar.getInstance()

        // A null start date skips this block and a zero or negative one fails the check, so both
        // fall through to startTodayLabel.
        selectedStartDate?.run {
            calendar.timeInMillis = this
            if (this > 0) {
                // The positive millis are formatted with the month-day-year space pattern in the
                // default locale and become the only format argument of startingFromLabel.
                val simpleDateFormat = SimpleDateFormat(DateTimeFormats.MonthDayYear.MMM_DD_YYYY_SPACE.text, Locale.getDefault())
                return AemContentHelper.getAemFormatData(startingFromLabel, listOf(simpleDateFormat.format(calendar.time)))
            }
        }
        return startTodayLabel
    }
}
