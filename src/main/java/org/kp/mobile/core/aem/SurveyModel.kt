/*
 * Gson fills the survey message, the button text and the button's accessibility label from the
 * matching JSON keys.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class SurveyModel(
    @SerializedName("surveyMessage")
    private val surveyMessage: String,

    @SerializedName("surveyButton")
    private val surveyButton: String,

    @SerializedName("surveyButtonAccessLabel")
    private val surveyButtonAccessLabel: String
)
