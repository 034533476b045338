/*
 * Gson model for an attendee, holding a display name and a role read from JSON keys of the same
 * names.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class Attendee(
    @field:SerializedName(value = "displayName") val displayName: String,
    @field:SerializedName(value = "role") val role: String
)
