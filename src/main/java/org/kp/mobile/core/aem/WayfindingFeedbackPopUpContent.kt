/*
 * Holds the four strings of a feedback pop-up: two titles plus positive and negative action texts,
 * each a var mapped by Gson.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class WayfindingFeedbackPopUpContent(
    @SerializedName("feedbackTitle")
    var feedbackTitle: String,
    @SerializedName("shareFeedbackTitle")
    var shareFeedbackTitle: String,
    @SerializedName("positiveAction")
    var positiveAction: String,
    @SerializedName("negativeAction")
    var negativeAction: String
)
