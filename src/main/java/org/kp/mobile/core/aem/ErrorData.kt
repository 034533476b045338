/*
 * Carries nullable error and refresh texts, each read by Gson from the JSON key in its annotation.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key yields null instead of a failed parse, and callers
 * must handle null for each text. The feature not available and time booked cases each come as
 * label, text and sub-text, while the other issues have a label and text.
 */
data class ErrorData (
    @SerializedName("tapToRefresh") val tapToRefresh: String?,
    @SerializedName("additionalDetailsLabel") val additionalDetailsLabel: String?,
    @SerializedName("additionalDetailsText") val additionalDetailsText: String?,
    @SerializedName("featureNotAvailableLabel") val featureNotAvailableLabel: String?,
    @SerializedName("featureNotAvailableSubText") val featureNotAvailableSubText: String?,
    @SerializedName("featureNotAvailableText") val featureNotAvailableText: String?,
    @SerializedName("issueLabel") val issueLabel: String?,
    @SerializedName("issueText") val issueText: String?,
    @SerializedName("outsideHoursLabel") val outsideHoursLabel: String?,
    @SerializedName("outsideHoursText") val outsideHoursText: String?,
    @SerializedName("refresh") val refresh: String?,
    @SerializedName("timeBookedLabel") val timeBookedLabel: String?,
    @SerializedName("timeBookedSubText") val timeBookedSubText: String?,
    @SerializedName("timeBookedText") val timeBookedText: String?,
    @SerializedName("tryAgain") val tryAgain: String?,
    @SerializedName("tryAgainError") val tryAgainError: String?,
    @SerializedName("kpCareNumber") val kpCareNumber: String?
)
