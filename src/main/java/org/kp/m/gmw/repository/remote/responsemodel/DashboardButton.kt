/*
 * Holds the text and image references for one dashboard card state, which Gson reads from JSON
 * keys matching the property names.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Dashboard uses this one type for its complete, inComplete and inProgress entries, so each state
 * carries the same ten strings.
 */
data class DashboardButton(
    @SerializedName("access") val access: String,
    @SerializedName("buttonTitle") val buttonTitle: String,
    @SerializedName("profileSetupCardIntro") val profileSetupCardIntro: String,
    @SerializedName("profileSetupCardTitle") val profileSetupCardTitle: String,
    @SerializedName("profileSetupCardStatus") val profileSetupCardStatus: String,
    @SerializedName("dismissButtonTitle") val dismissButtonTitle: String,
    @SerializedName("accessDismissButtonTitle") val accessDismissButtonTitle: String,
    @SerializedName("accessCardStatusImage") val accessCardStatusImage: String,
    @SerializedName("linkToSurveyDescription") val linkToSurveyDescription: String,
    @SerializedName("progressText") val progressText: String
)
