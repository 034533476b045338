/*
 * Root of the AEM content reply; Gson fills twoFactorAuthenticationEnrollment from the key of the
 * same name.
 */
package org.kp.m.settings.mfa.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AccountAndSecurityAEMData(
    @SerializedName("twoFactorAuthenticationEnrollment")
    var twoFactorAuthenticationEnrollment: TwoFactorAuthenticationEnrollment
)
