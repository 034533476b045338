/*
 * Result of a profile update, read from the JSON keys success and executionContext.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key success maps to the Kotlin property isSuccess.
 */
@Keep
data class ProfileUpdateResponse(
    @SerializedName("success")
    val isSuccess: Boolean,
    @SerializedName("executionContext")
    val executionContext: String
)
