/*
 * Gson model pairing a sort type key with its display text and accessibility strings for its
 * selected and unselected states.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

data class SortType(
        @SerializedName("sortType") val sortType: String,
        @SerializedName("sortDisplayText") val sortDisplayText: String,
        @SerializedName("selectedADA") val selectedADA: String,
        @SerializedName("notSelectedADA") val notSelectedADA: String
)
