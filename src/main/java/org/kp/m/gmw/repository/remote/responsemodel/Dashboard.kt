package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 *  Dashboard Model
 */
data class Dashboard(
    @SerializedName("complete") val complete: DashboardButton,
    @SerializedName("inComplete") val inComplete: DashboardButton,
    @SerializedName("inProgress") val inProgress: DashboardButton,
    @SerializedName("profileSetupCardTitle") val profileSetupCardTitle: String,
    @SerializedName("progressBar") val progressBar: String,
    @SerializedName("medicalRecord") val medicalRecord: MedicalRecord,
    @SerializedName("arrowIcon") private val arrowIcon: String
)
