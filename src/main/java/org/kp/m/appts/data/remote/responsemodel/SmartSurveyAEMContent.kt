/*
 * Combines a PreVisitHeader and a PreVisitSmartSurvey, each parsed by Gson from its own nested
 * JSON object.
 */
package org.kp.m.appts.data.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class SmartSurveyAEMContent(
        @SerializedName("preVisitHeader") val preVisitHeader: PreVisitHeader,
        @SerializedName("preVisitSmartSurvey") val preVisitSmartSurvey: PreVisitSmartSurvey
)
