/*
 * Gson model for a survey's close control, rating message and thanks message.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class SurveyDetails(
    @SerializedName("close") val close: Close,
    @SerializedName("ratingMessage") val ratingMessage: RatingMessage,
    @SerializedName("thanksMessage") val thanksMessage: ThanksMessage
)
