/*
 * Gson model for the text on the update reminder screen. It covers the title, close button,
 * reminder name label, character counter, time label, same-time-slot error, note labels,
 * medications label and save button. Several of these have ADA variants.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

data class UpdateReminderScreen(
    @SerializedName("screenTitle")
    val screenTitle: String,
    @SerializedName("closeButton")
    private val closeButton: String,
    @SerializedName("closeButtonADA")
    val closeButtonADA: String,
    @SerializedName("reminderNameLabel")
    val reminderNameLabel: String,
    @SerializedName("characterCounter")
    val characterCounter: String,
    @SerializedName("timeLabel")
    val timeLabel: String,
    @SerializedName("sameTimeSlotErrorMessage")
    val sameTimeSlotErrorMessage: String,
    @SerializedName("sameTimeSlotErrorMessageADA")
    val sameTimeSlotErrorMessageADA: String,
    @SerializedName("noteLabel")
    val noteLabel: String,
    @SerializedName("noteInfoLabel")
    val noteInfoLabel: String,
    @SerializedName("medicationsForReminderLabel")
    val medicationsForReminderLabel: String,
    @SerializedName("saveButton")
    val saveButton: String,
    @SerializedName("saveButtonADA")
    val saveButtonADA: String,
)
