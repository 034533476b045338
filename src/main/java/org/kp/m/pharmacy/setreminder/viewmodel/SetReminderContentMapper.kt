/*
 * Builds the set-reminder screen's text model from a content response that may be missing. Each
 * response property, both the shown text and its ADA variant, is read with a null-safe call and
 * passed through AemContentHelper.getValidAemContent. The result fills the parameter of the same
 * name in SetReminderContentModel. The mapper holds no state, so one call's result never depends
 * on an earlier one, and each call returns a new model.
 */
package org.kp.m.pharmacy.setreminder.viewmodel

import org.kp.m.commons.content.AemContentHelper
import org.kp.m.pharmacy.data.model.aem.SetReminderScreenResponse

/**
 * Declared as an object, it needs no instance or setup step, so the function can be called
 * directly by name from anywhere.
 */
object SetReminderContentMapper {
    /**
     * A null response does not throw: every `response?.x` evaluates to null, so getValidAemContent
     * is called 41 times with null, and whatever it returns for null fills the whole model. A
     * non-null response with some missing properties mixes real and fallback values field by
     * field. Named arguments pair each property with its target by name, so argument order is
     * free. A new text added to the response reaches the screen only once a matching line is added
     * here and a matching parameter exists in the model.
     */
    fun getSetReminderContentModelData(response: SetReminderScreenResponse?): SetReminderContentModel =
        SetReminderContentModel(
            screenTitle = AemContentHelper.getValidAemContent(response?.screenTitle),
            screenTitleADA = AemContentHelper.getValidAemContent(response?.screenTitleADA),
            closeTitle = AemContentHelper.getValidAemContent(response?.closeTitle),
            closeTitleADA = AemContentHelper.getValidAemContent(response?.closeTitleADA),
            instructionsTitle = AemContentHelper.getValidAemContent(response?.instructionsTitle),
            instructionsTitleADA = AemContentHelper.getValidAemContent(response?.instructionsTitleADA),
            remindersToTake = AemContentHelper.getValidAemContent(response?.remindersToTake),
            remindersToTakeADA = AemContentHelper.getValidAemContent(response?.remindersToTakeADA),
            checkedADA = AemContentHelper.getValidAemContent(response?.checkedADA),
            uncheckedADA = AemContentHelper.getValidAemContent(response?.uncheckedADA),
            oneRxIncluded = AemContentHelper.getValidAemContent(response?.oneRxIncluded),
            oneRxIncludedADA = AemContentHelper.getValidAemContent(response?.oneRxIncludedADA),
            rxIncluded = AemContentHelper.getValidAemContent(response?.rxIncluded),
            rxIncludedADA = AemContentHelper.getValidAemContent(response?.rxIncludedADA),
            noteTitle = AemContentHelper.getValidAemContent(response?.noteTitle),
            noteTitleADA = AemContentHelper.getValidAemContent(response?.noteTitleADA),
            updateTitle = AemContentHelper.getValidAemContent(response?.updateTitle),
            updateTitleADA = AemContentHelper.getValidAemContent(response?.updateTitleADA),
            addNewTime = AemContentHelper.getValidAemContent(response?.addNewTime),
            addNewTimeADA = AemContentHelper.getValidAemContent(response?.addNewTimeADA),
            frequency = AemContentHelper.getValidAemContent(response?.frequency),
            frequencyADA = AemContentHelper.getValidAemContent(response?.frequencyADA),
            frequencyForDay = AemContentHelper.getValidAemContent(response?.frequencyForDay),
            frequencyForDayADA = AemContentHelper.getValidAemContent(response?.frequencyForDayADA),
            frequencyForWeek = AemContentHelper.getValidAemContent(response?.frequencyForWeek),
            frequencyForWeekADA = AemContentHelper.getValidAemContent(response?.frequencyForWeekADA),
            frequencyForMultiWeek = AemContentHelper.getValidAemContent(response?.frequencyForMultiWeek),
            frequencyForMultiWeekADA = AemContentHelper.getValidAemContent(response?.frequencyForMultiWeekADA),
            frequencyForDayWithDates = AemContentHelper.getValidAemContent(response?.frequencyForDayWithDates),
            frequencyForDayWithDatesADA = AemContentHelper.getValidAemContent(response?.frequencyForDayWithDatesADA),
            frequencyForWeekWithDates = AemContentHelper.getValidAemContent(response?.frequencyForWeekWithDates),
            frequencyForWeekWithDatesADA = AemContentHelper.getValidAemContent(response?.frequencyForWeekWithDatesADA),
            frequencyForMultiWeekWithDates = AemContentHelper.getValidAemContent(response?.frequencyForMultiWeekWithDates),
            frequencyForMultiWeekWithDatesADA = AemContentHelper.getValidAemContent(response?.frequencyForMultiWeekWithDatesADA),
            downArrowADA = AemContentHelper.getValidAemContent(response?.downArrowADA),
            doneTitle = AemContentHelper.getValidAemContent(response?.doneTitle),
            doneTitleADA = AemContentHelper.getValidAemContent(response?.doneTitleADA),
            unableToRetrieveTitle = AemContentHelper.getValidAemContent(response?.unableToRetrieveTitle),
            unableToRetrieveTitleADA = AemContentHelper.getValidAemContent(response?.unableToRetrieveTitleADA),
            disclaimerText = AemContentHelper.getValidAemContent(response?.disclaimerText),
            disclaimerTextADA = AemContentHelper.getValidAemContent(response?.disclaimerTextADA)
        )
}
