/*
 * Turns a repeat frequency into display text and checks a typed value against the range allowed
 * for the header's frequency type.
 */
package org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate

import org.kp.m.commons.content.AemContentHelper

/**
 * A frequency of exactly 1 returns the single-day title; any other value, such as 3, becomes the
 * only format argument of the weeks title. A null or non-numeric frequency makes toInt throw
 * NumberFormatException.
 */
fun getRepeatFrequencyText(everyDayTitle: String?, everyWeeksTitle: String?, frequency: CharSequence?): String =
    if (frequency.toString().toInt() == 1) {
        AemContentHelper.getValidAemContent(everyDayTitle)
    } else {
        AemContentHelper.getAemFormatData(everyWeeksTitle, listOf(frequency.toString()))
    }

/**
 * For 1 the week text fills the singular week title; otherwise the number fills the plural title.
 */
fun getWeekdayFrequencyText(everyWeekTitle: String?, everyWeeksTitle: String?, weekText: String?, frequency: CharSequence?): String =
    if (frequency.toString().toInt() == 1) {
        AemContentHelper.getAemFormatData(everyWeekTitle, listOf(weekText))
    } else {
        AemContentHelper.getAemFormatData(everyWeeksTitle, listOf(frequency.toString()))
    }

/** Frequency type 0 is days, 1 is weeks; true when the value lies outside the allowed range for that type. */
fun isFrequencyInDayRange(itemState: HeaderItemState, day: Int) =
    itemState.selectedFrequencyType == 0 && (day > 7 || day < 1)

/**
 * Type 1 accepts 1 to 4, so 5 returns true; any other type always returns false.
 */
fun isFrequencyInWeekRange(itemState: HeaderItemState, week: Int) =
    itemState.selectedFrequencyType == 1 && (week > 4 || week < 1)
