/*
 * Wraps the ProfileResponse that Gson reads from the JSON key profileResponse.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class GetProfileResponse(
    @SerializedName("profileResponse")
    val profileResponse: ProfileResponse
)
