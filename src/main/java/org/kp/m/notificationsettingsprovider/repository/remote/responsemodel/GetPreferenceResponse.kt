/*
 * Wraps the PreferenceResponse found under the JSON key preferencesResponse, exposed as
 * preferenceResponse.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class GetPreferenceResponse(
    @SerializedName("preferencesResponse")
    val preferenceResponse: PreferenceResponse
)
