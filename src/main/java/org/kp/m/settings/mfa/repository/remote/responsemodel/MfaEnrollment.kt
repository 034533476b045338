/*
 * Enrollment state returned by the GET, POST and DELETE enrollment requests. phoneNumber and
 * lastSuccessfulMFAuthenticated are nullable, so callers must handle a reply without them.
 */
package org.kp.m.settings.mfa.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MfaEnrollment(
    @SerializedName("mfaEnrolled")
    val mfaEnrolled: Boolean,
    @SerializedName("mfaRiskAdaptive")
    val mfaRiskAdaptive: Boolean,
    @SerializedName("emailAddress")
    val emailAddress: String,
    @SerializedName("phoneNumber")
    val phoneNumber: PhoneNumber?,
    @SerializedName("lastSuccessfulMFAuthenticated")
    val lastSuccessfulMFAuthenticated: String?
)
