/*
 * Groups an on-prem care gap message: a header, subheader and note, plus one nested model for each
 * section, which Gson fills from the matching JSON keys.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class CareGapOnPremMessageModel(
    @SerializedName("header") val header: String,
    @SerializedName("subheader") val subHeader: String,
    @SerializedName("note") val note: String,
    @SerializedName("labs") val careGapOnPremLabHeaders: CareGapOnPremLabHeaderModel,
    @SerializedName("pharmacy") val careGapPharmacyModel: CareGapPharmacyModel,
    @SerializedName("memberIdCard") val careGapMemberIdCardModel: CareGapMemberIdCardModel,
    @SerializedName("fluShot") val careGapFluShotCardModel: CareGapFluShotCardModel,
    @SerializedName("survey") val surveyModel: SurveyModel?,
)
