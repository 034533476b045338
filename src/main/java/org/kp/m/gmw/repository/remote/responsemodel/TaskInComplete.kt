/*
 * Holds the content for a task that is not yet complete, including card text, two buttons, an
 * autoEmpaneled block and nine Survey entries. Gson fills every property by reflection, private
 * ones included, but other code can read only the public ones.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Both taskCardTitle and stepTitle hold TaskCardTitle values, and the second is exposed as title.
 * The nine survey keys differ only by suffix, and each maps to its own private property.
 */
data class TaskInComplete(
    @SerializedName("autoEmpaneled") val autoEmpaneled: AutoEmpaneled,
    @SerializedName("button") val button: Button,
    @SerializedName("button2") val button2: Button,
    @SerializedName("chosenDoctor") private val chosenDoctor: String,
    @SerializedName("taskCardText") val taskCardText: String,
    @SerializedName("taskCardIntro") val taskCardIntro: String,
    @SerializedName("taskCardTitle") val taskCardTitle: TaskCardTitle,
    @SerializedName("stepTitle") val title: TaskCardTitle,
    @SerializedName("taskStatus") val taskStatus: String,
    @SerializedName("taskCardContent") private val taskCardContent: TaskCardContent,

    @SerializedName("survey") private val survey: Survey,
    @SerializedName("survey_mrn") private val surveyMRN: Survey,
    @SerializedName("survey_sca") private val surveySCA: Survey,
    @SerializedName("survey_col") private val surveyCOL: Survey,
    @SerializedName("survey_cos") private val surveyCOS: Survey,
    @SerializedName("survey_gga") private val surveyGGA: Survey,
    @SerializedName("survey_haw") private val surveyHAW: Survey,
    @SerializedName("survey_mid") private val surveyMID: Survey,
    @SerializedName("survey_knw") private val surveyKNW: Survey
)
