/*
 * Carries the header row of the reminder frequency list, holding label text with accessibility
 * variants, the chosen frequency type, selected day names and spinner entries. Its methods build
 * display strings from these fields. The title and the spinner title both branch on whether the
 * frequency is daily, choosing the day titles or the week titles. The selected days are joined
 * with commas, in full for accessibility and shortened for display.
 */
package org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate

import org.kp.m.commons.content.AemContentHelper
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.reminderfrequency.view.SetReminderFrequencySectionType

data class HeaderItemState(
    val headerText: String,
    val headerTextAda: String,
    val subHeaderText: String,
    val subHeaderTextAda: String,
    val selectedFrequencyType: Int,
    val difference: Int,
    val titleText: String,
    val everyTitle: String,
    val everyTitleADA: String,
    val dayText: String,
    val weekText: String,
    val everyDaysTitle: String,
    val everyWeeksTitle: String,
    val everyDayTitle: String,
    val repeatOnLabel: String,
    val repeatOnLabelADA: String,
    val selectedDays: List<String>,
    val frequencyADA: String,
    val spinnerItems: List<String>
) : ViewTypeItem {
    override val viewType: SetReminderFrequencySectionType
        get() = SetReminderFrequencySectionType.HEADER

    fun getTitle(frequencyText: CharSequence, isFrequencyDaily: Boolean): String {
        return if (isFrequencyDaily) {
            getRepeatFrequencyText(
                everyDayTitle, everyDaysTitle, frequencyText
            )
        } else {
            getWeekdayFrequencyText(
                everyTitle, everyWeeksTitle, weekText, frequencyText
            )
        }
    }

    fun setSpinnerTitle(isFrequencyDaily: Boolean): String {
        return if (isFrequencyDaily) {
            AemContentHelper.getValidAemContent(everyDayTitle)
        } else {
            // The week text is passed as the only format argument to the every title.
            AemContentHelper.getAemFormatData(everyTitle, listOf(weekText))
        }
    }

    fun getSelectedDaysContentDescription(): String = selectedDays.joinToString(", ")

    // Day names shortened to their first three letters
    fun getSelectedDaysString(): String = selectedDays.joinToString(", ") {
        // For example, "Monday" and "Tuesday" give "Mon, Tue"; each name needs at least three
        // characters, or substring throws.
        it.substring(0, 3)
    }

    companion object

}
