/*
 * Gson model for a learning and support tile: a title, a description and labels for the questions,
 * learning library and care team buttons, each null when the JSON omits it.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class LearningAndSupportTile(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("questionsButtonLabel")
    val questionsButtonLabel: String? = null,
    @SerializedName("learningLibraryButtonLabel")
    val learningLibraryButtonLabel: String? = null,
    @SerializedName("careTeamButtonLabel")
    val careTeamButtonLabel: String? = null
)
