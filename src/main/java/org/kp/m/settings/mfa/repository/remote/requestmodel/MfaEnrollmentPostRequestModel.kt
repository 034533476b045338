/*
 * JSON body for the enrollment POST. emailAddress is required, while phoneNumber and
 * lastSuccessfulMFAuthenticated may be null.
 */
package org.kp.m.settings.mfa.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName
import org.kp.m.settings.mfa.repository.remote.responsemodel.PhoneNumber

data class MfaEnrollmentPostRequestModel(
    @SerializedName("emailAddress")
    val emailAddress: String,
    @SerializedName("phoneNumber")
    val phoneNumber: PhoneNumber?,
    @SerializedName("lastSuccessfulMFAuthenticated")
    val lastSuccessfulMFAuthenticated: String?
)
