/*
 * Gson model for a completed-task response: task card texts and titles, a nested AutoEmpaneled
 * block, a button, a status string, the chosen doctor and several Survey variants.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class TaskComplete(
    @SerializedName("autoEmpaneled") val autoEmpaneled: AutoEmpaneled,
    @SerializedName("button") val button: Button,
    @SerializedName("taskCardText") val taskCardText: String,
    @SerializedName("selfFundedTaskCardIntro") val selfFundedTaskCardIntro: String,
    @SerializedName("taskCardIntro") val taskCardIntro: String,
    @SerializedName("taskCardTitle") val taskCardTitle: TaskCardTitle,
    @SerializedName("stepTitle") val title: TaskCardTitle,
    @SerializedName("taskStatus") val taskStatus: String,
    @SerializedName("taskCardContent") val taskCardContent: TaskCardContent,
    @SerializedName("chosenDoctor") val chosenDoctor: String,
    @SerializedName("survey") val survey: Survey,
    @SerializedName("survey_mrn") val surveyMRN: Survey,
    @SerializedName("survey_sca") val surveySCA: Survey,
    @SerializedName("survey_col") val surveyCOL: Survey,
    @SerializedName("survey_cos") val surveyCOS: Survey,
    @SerializedName("survey_gga") val surveyGGA: Survey,
    @SerializedName("survey_haw") val surveyHAW: Survey,
    @SerializedName("survey_mid") val surveyMID: Survey,
    @SerializedName("survey_knw") val surveyKNW: Survey
)
