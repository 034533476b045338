/*
 * Parcelable holder for a reminder schedule: optional start and end date strings, a frequency type
 * and count that default to 0 and 1, and the selected days.
 */
package org.kp.m.pharmacy.setreminder.viewmodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.kp.m.pharmacy.reminderfrequency.viewmodel.model.FrequencyDays

@Parcelize
data class ReminderFrequencyUserPreferences(
    val startDate: String? = null,
    val endDate: String? = null,
    val frequencyType: Int? = 0,
    val frequency: Int? = 1,
    val selectedDays: List<FrequencyDays> = emptyList()
) : Parcelable
