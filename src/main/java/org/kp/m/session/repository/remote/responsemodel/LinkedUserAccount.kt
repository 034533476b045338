/*
 * Maps a linked user account entry from JSON, keyed by aocguid and area of care.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The guid, area of care and activation status are non-null strings. The disabled reason, terms
 * flag and access token may be null, and termsAndCondAccepted is a string, not a boolean.
 */
data class LinkedUserAccount(
    @SerializedName("aocguid") val aocGuid: String,
    @SerializedName("areaOfCare") val areaOfCare: String,
    @SerializedName("activationStatusCode") val activationStatusCode: String,
    @SerializedName("disabledReasonCode") val disabledReasonCode: String?,
    @SerializedName("termsAndCondAccepted") val termsAndCondAccepted: String?,
    @SerializedName("accessToken") val accessToken: String?,
)
