/*
 * Gson model for care-away-from-home content; every field is nullable, and isValidResponse checks
 * that each one is present.
 */
package org.kp.m.login.data.model

import com.google.gson.annotations.SerializedName

data class CareAwayFromHomeData(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("signOffButton") val signOffButton: String?,
    @SerializedName("continueButton") val continueButton: ContinueButtonData?
)
