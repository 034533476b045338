/*
 * Root Gson model that groups the two-factor content, preference text, error and turn-off
 * messages, and help; MfaUseCaseImpl stores this object locally after a successful content fetch.
 */
package org.kp.m.settings.mfa.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class TwoFactorAuthenticationEnrollment(
    @SerializedName("twoFactorAuthentication")
    val twoFactorAuthentication: TwoFactorAuthentication,
    @SerializedName("preference2FA")
    val preference2FA: PreferenceTwoFa,
    @SerializedName("errorMessage")
    val errorMessage: ErrorMessage,
    @SerializedName("turnOffMessage")
    val turnOffMessage: TurnOffMessage,
    @SerializedName("preferenceErrorMessage")
    val preferenceErrorMessage: PreferenceErrorMessage,
    @SerializedName("help")
    val help: Help
)
