/*
 * Carries the text of an arrival feedback prompt: a title, a message, and a negative and a
 * positive action, each action paired with its own access label; all six are non-null strings.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class DestinationArrivedFeedbackContent(
    @SerializedName("feedbackTitle") var feedbackTitle: String,
    @SerializedName("feedbackMessage") var feedbackMessage: String,
    @SerializedName("negativeAction") var negativeAction: String,
    @SerializedName("negativeActionAccessLabel") var negativeActionAccessLabel: String,
    @SerializedName("positiveAction") var positiveAction: String,
    @SerializedName("positiveActionAccessLabel") var positiveActionAccessLabel: String
)
