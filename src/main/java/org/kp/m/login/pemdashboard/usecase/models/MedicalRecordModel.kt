/*
 * Gson maps these medical record texts to JSON keys of the same names; access is private, so
 * callers cannot read it.
 */
package org.kp.m.login.pemdashboard.usecase.models

import com.google.gson.annotations.SerializedName

data class MedicalRecordModel(
    @SerializedName("access")
    private val access: String,
    @SerializedName("buttonTitle")
    val buttonTitle: String,
    @SerializedName("cardTitle")
    val cardTitle: String,
    @SerializedName("cardIntro")
    val cardIntro: String
)
