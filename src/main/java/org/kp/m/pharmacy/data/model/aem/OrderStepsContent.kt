/*
 * Gson model for the title variants of one order step. It has a plain title, a Moca title, an
 * issue-with-order title and ADA forms of each, along with ADA text for the completed and
 * not-completed states.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

data class OrderStepsContent(
    @SerializedName("titleNotCompletedADA")
    val titleNotCompletedADA: String?,
    @SerializedName("titleCompletedADA")
    val titleCompletedADA: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("titleMoca")
    val titleMoca: String,
    @SerializedName("titleMocaADA")
    val titleMocaADA: String,
    @SerializedName("titleIssueWithOrder")
    val titleIssueWithOrder: String,
    @SerializedName("titleIssueWithOrderADA")
    val titleIssueWithOrderADA: String,
)
