/*
 * Top-level Gson model of the detail response, pairing the provider record with medical group plan
 * labels.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DoctorDetailsResponse(
    @SerializedName("provider")
    val provider: Provider2,

    @SerializedName("medicalGroupPlanLabels")
    val medicalGroupPlanLabels: MedicalGroupPlanLabels
)
