/*
 * Holds a medication list section's title, subtitle and ADA string, read from JSON by Gson; all
 * three fields are private.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

data class MedicationListSection(
    @SerializedName("title")
    private val title: String,
    @SerializedName("subTitle")
    private val subTitle: String,
    @SerializedName("medicationListSectionADA")
    private val medicationListSectionADA: String,
)
