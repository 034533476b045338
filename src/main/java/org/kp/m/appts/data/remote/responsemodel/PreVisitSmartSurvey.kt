/*
 * Holds six strings for the pre-visit smart survey, parsed by Gson: a status title, subtitle and
 * access label, then a survey title, subtitle and the access label for going to it.
 */
package org.kp.m.appts.data.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PreVisitSmartSurvey(
        @SerializedName("preVisitSmartSurveyStatusTitle") val preVisitSmartSurveyStatusTitle: String,
        @SerializedName("preVisitSmartSurveyStatusSubTitle") val preVisitSmartSurveyStatusSubTitle: String,
        @SerializedName("preVisitSmartSurveyStatusAccessLabel") val preVisitSmartSurveyStatusAccessLabel: String,
        @SerializedName("preVisitSmartSurveyTitle") val preVisitSmartSurveyTitle: String,
        @SerializedName("preVisitSmartSurveySubTitle") val preVisitSmartSurveySubTitle: String,
        @SerializedName("goToPreVisitSmartSurveyAccessLabel") val goToPreVisitSmartSurveyAccessLabel: String
)
