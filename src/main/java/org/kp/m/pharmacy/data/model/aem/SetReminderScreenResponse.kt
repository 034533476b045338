/*
 * Holds the text for the set-reminder screen as Gson parses it from a JSON object, where each key
 * maps to a property through @SerializedName. Every property is a read-only, non-null String, so
 * one instance is a fixed set of the screen's strings for one parsed response.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

data class SetReminderScreenResponse(
	@SerializedName("screenTitle") val screenTitle: String,
	@SerializedName("screenTitleADA") val screenTitleADA: String,
	@SerializedName("closeTitle") val closeTitle: String,
	@SerializedName("closeTitleADA") val closeTitleADA: String,
	@SerializedName("instructionsTitle") val instructionsTitle: String,
	@SerializedName("instructionsTitleADA") val instructionsTitleADA: String,
	@SerializedName("remindersToTake") val remindersToTake: String,
	@SerializedName("remindersToTakeADA") val remindersToTakeADA: String,
	@SerializedName("checkedADA") val checkedADA: String,
	@SerializedName("uncheckedADA") val uncheckedADA: String,
	@SerializedName("oneRxIncluded") val oneRxIncluded: String,
	@SerializedName("oneRxIncludedADA") val oneRxIncludedADA: String,
	@SerializedName("rxIncluded") val rxIncluded: String,
	@SerializedName("rxIncludedADA") val rxIncludedADA: String,
	@SerializedName("noteTitle") val noteTitle: String,
	@SerializedName("noteTitleADA") val noteTitleADA: String,
	@SerializedName("updateTitle") val updateTitle: String,
	@SerializedName("updateTitleADA") val updateTitleADA: String,
	@SerializedName("addNewTime") val addNewTime: String,
	@SerializedName("addNewTimeADA") val addNewTimeADA: String,
	@SerializedName("frequency") val frequency: String,
	@SerializedName("frequencyADA") val frequencyADA: String,
	@SerializedName("frequencyForDay") val frequencyForDay: String,
	@SerializedName("frequencyForDayADA") val frequencyForDayADA: String,
	@SerializedName("frequencyForWeek") val frequencyForWeek: String,
	@SerializedName("frequencyForWeekADA") val frequencyForWeekADA: String,
	@SerializedName("frequencyForMultiWeek") val frequencyForMultiWeek: String,
	@SerializedName("frequencyForMultiWeekADA") val frequencyForMultiWeekADA: String,
	@SerializedName("frequencyForDayWithDates") val frequencyForDayWithDates: String,
	@SerializedName("frequencyForDayWithDatesADA") val frequencyForDayWithDatesADA: String,
	@SerializedName("frequencyForWeekWithDates") val frequencyForWeekWithDates: String,
	@SerializedName("frequencyForWeekWithDatesADA") val frequencyForWeekWithDatesADA: String,
	@SerializedName("frequencyForMultiWeekWithDates") val frequencyForMultiWeekWithDates: String,
	@SerializedName("frequencyForMultiWeekWithDatesADA") val frequencyForMultiWeekWithDatesADA: String,
	@SerializedName("downArrowADA") val downArrowADA: String,
	@SerializedName("doneTitle") val doneTitle: String,
	@SerializedName("doneTitleADA") val doneTitleADA: String,
	@SerializedName("unableToRetrieveTitle") val unableToRetrieveTitle: String,
	@SerializedName("unableToRetrieveTitleADA") val unableToRetrieveTitleADA: String,
	@SerializedName("disclaimerText") val disclaimerText: String,
	@SerializedName("disclaimerTextADA") val disclaimerTextADA: String
)
