/*
 * Gson wrapper for the paperless preferences response.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * The payload sits under "preferencesResponse" and may be null.
 */
data class GetPaperlessPreferencesResponse(
    @SerializedName("preferencesResponse")
    var preferencesResponse: PreferencesResponse?
)
