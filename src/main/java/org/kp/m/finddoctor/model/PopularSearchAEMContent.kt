/*
 * Gson model for one popular-search entry; all four strings are nullable, so any omitted JSON key
 * reads as null.
 */
package org.kp.m.finddoctor.model

import com.google.gson.annotations.SerializedName

data class PopularSearchAEMContent(
        @SerializedName("adaLabel") val adaLabel: String?,
        @SerializedName("searchDisplayName") val searchDisplayName: String?,
        @SerializedName("searchParameter") val searchParameter: String?,
        @SerializedName("pcpQuery") val pcpQuery: String?
)
