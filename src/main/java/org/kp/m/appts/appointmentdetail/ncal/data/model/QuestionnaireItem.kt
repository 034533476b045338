/*
 * Describes one questionnaire as Gson reads it from JSON, where SerializedName maps each
 * m-prefixed key onto a Kotlin property.
 */
package org.kp.m.appts.appointmentdetail.ncal.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills context, mode and source by reflection even though they are private and cannot be
 * read from outside.
 */
data class QuestionnaireItem(@SerializedName("mContext") private val context: String,
                             @SerializedName("mMode") private val mode: String,
                             @SerializedName("mName") val name: String,
                             @SerializedName("mQuestionnaireId") val questionnaireId: String,
                             @SerializedName("mSource") private val source: String,
                             @SerializedName("mStatus") val status: QuestionnaireItemStatus,
                             @SerializedName("mType") val type: QuestionnaireItemType)
