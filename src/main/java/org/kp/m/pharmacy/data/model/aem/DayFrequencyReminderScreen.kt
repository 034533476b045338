/*
 * Holds the text for a day-frequency reminder screen. Gson fills it from one JSON object by
 * matching each key to its SerializedName string.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName
import org.kp.m.remindertotakeprovider.repository.local.model.FrequencyDay

/**
 * daysArray is read as a list of FrequencyDay objects, one for each JSON array element.
 */
data class DayFrequencyReminderScreen(
    @SerializedName("screenTitle") val screenTitle: String,
    @SerializedName("backButton") val backButton: String,
    @SerializedName("backButtonADA") val backButtonADA: String,
    @SerializedName("selectedADA") val selectedADA: String,
    @SerializedName("unSelectedADA") val unSelectedADA: String,
    @SerializedName("daysArray") val daysArray: List<FrequencyDay>
)
