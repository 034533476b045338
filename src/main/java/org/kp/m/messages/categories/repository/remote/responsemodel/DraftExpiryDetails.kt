/*
 * Gson model holding display text for draft-expiry notices: a learn-more button and bottom sheet,
 * a header message and a two-button alert, each field nullable.
 */
package org.kp.m.messages.categories.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DraftExpiryDetails(
    @SerializedName("learnMoreButtonTitle") val learnMoreButtonTitle: String?,
    @SerializedName("learnMoreBottomSheetCloseButtonTitle") val learnMoreBottomSheetCloseButtonTitle: String?,
    @SerializedName("learnMoreBottomSheetTitle") val learnMoreBottomSheetTitle: String?,
    @SerializedName("learnMoreBottomSheetDescription") val learnMoreBottomSheetDescription: String?,
    @SerializedName("expiryHeaderMessage") val expiryHeaderMessage: String?,
    @SerializedName("expiryAlertTitle") val expiryAlertTitle: String?,
    @SerializedName("expiryAlertBody") val expiryAlertBody: String?,
    @SerializedName("expiryAlertButtonOneTitle") val expiryAlertCTAOneTitle: String?,
    @SerializedName("expiryAlertButtonTwoTitle") val expiryAlertCTATwoTitle: String?,
    @SerializedName("learnMoreButtonAccessibiltyLabel") val learnMoreButtonAccessibiltyLabel: String?
)
