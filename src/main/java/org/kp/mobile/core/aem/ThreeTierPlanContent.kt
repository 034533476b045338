/*
 * Groups nested content for three areas read by Gson; the capitalized MyMedicalRecords key fills
 * medicalRecord, the only one of the three typed as nullable.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class ThreeTierPlanContent(
    @SerializedName("appointmentCenter")
    val appointmentCenter: DualChoiceMessageModel,

    @SerializedName("messageCenter")
    val messageCenter: DualChoiceMessageModel,

    @SerializedName("MyMedicalRecords")
    val medicalRecord: ThreeTierChoiceMessageModel?
)
