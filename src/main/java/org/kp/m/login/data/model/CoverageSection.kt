/*
 * Gson model pairing a coverage header with an image id; both are declared non-nullable.
 */
package org.kp.m.login.data.model

import com.google.gson.annotations.SerializedName

data class CoverageSection(
    @SerializedName("subSectionHeader") val header: String,
    @SerializedName("imageId") val imageId: String
)
