/*
 * Holds the switch-doctor texts that Gson reads from the JSON: the list of change reasons, and the
 * questions, suggestions, yes/no labels and summary labels for the medication and ongoing-health
 * questions. Each property is filled from the exact key in its SerializedName, misspellings
 * included, so renaming a key breaks the mapping.
 */
package org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by reflection, so a key missing from the JSON leaves its field null even though
 * the type is non-null.
 */
data class SwitchDoctorViewOptions(
    @SerializedName("switchDoctorReasons") var switchDoctorReasonsList: List<TerminationReason>,
    @SerializedName("answereRTEQuestionsTile") var answereRTEQuestionsTile: String,
    @SerializedName("answereKanaQuestionsTile") var answereKanaQuestionsTile: String,
    @SerializedName("prescriptionMedicationQuestion") var prescriptionMedicationQuestion: String,
    @SerializedName("prescriptionMedicationSuggestion") var prescriptionMedicationSuggestion: String,
    @SerializedName("prescriptionMedicationYesADA") var prescriptionMedicationYesADA: String,
    @SerializedName("prescriptionMedicationNoADA") var prescriptionMedicationNoADA: String,
    @SerializedName("ongoingHealthQuestion") var ongoingHealthQuestion: String,
    @SerializedName("ongoingHealthSuggestion") var ongoingHealthSuggestion: String,
    @SerializedName("ongoingHealthYesADA") var ongoingHealthYesADA: String,
    @SerializedName("ongoingHealthNoADA") var ongoingHealthNoADA: String,
    @SerializedName("reasonOfChange") var reasonOfChange: String,
    @SerializedName("yesText") var yesText: String,
    @SerializedName("noText") var noText: String,
    @SerializedName("summaryReasonForChangeLabel") var summaryReasonForChangeLabel: String,
    @SerializedName("summaryTakingMedLabel") var summaryTakingMedLabel: String,
    @SerializedName("summaryOngoingHealthLabel") var summaryOngoingHealthLabel: String
)
