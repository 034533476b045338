/*
 * Holds the survey result sent as mobileSurveyDetails in the set-task body.
 */
package org.kp.m.gmw.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

/**
 * The comment property is serialized under the JSON key comments, and all six fields are non-null,
 * so callers must supply every value.
 */
data class GmwSurveyRequest(
        @SerializedName("comments") private val comment: String,
        @SerializedName("submissionDate") private val submissionDate: String,
        @SerializedName("isSurveySkipped") private val isSurveySkipped: Boolean,
        @SerializedName("rating") private val rating: String,
        @SerializedName("guid") private val guid: String,
        @SerializedName("userAgent") private val userAgent: String)
