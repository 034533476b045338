/*
 * Gson model of a medical-record card: access string, button title, card title and intro text.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MedicalRecord(
    @SerializedName("access")
    val access: String,
    @SerializedName("buttonTitle")
    val buttonTitle: String,
    @SerializedName("cardTitle")
    val cardTitle: String,
    @SerializedName("cardIntro")
    val cardIntro: String
)
