/*
 * Request body carrying the enrollment fields plus the mfaEnrolled and mfaRiskAdaptive flags. It
 * has the same five fields and keys as MfaEnrollment, so a response can be turned into a request
 * by copying each value.
 */
package org.kp.m.settings.mfa.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName
import org.kp.m.settings.mfa.repository.remote.responsemodel.PhoneNumber

data class MfaRiskAdaptivePostRequestModel(
    @SerializedName("mfaEnrolled")
    val mfaEnrolled: Boolean,
    @SerializedName("emailAddress")
    val emailAddress: String,
    @SerializedName("phoneNumber")
    val phoneNumber: PhoneNumber?,
    @SerializedName("mfaRiskAdaptive")
    val mfaRiskAdaptive: Boolean,
    @SerializedName("lastSuccessfulMFAuthenticated")
    val lastSuccessfulMFAuthenticated: String?
)
