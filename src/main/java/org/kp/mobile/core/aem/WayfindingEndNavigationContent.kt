/*
 * Carries an alert header, a message and positive, neutral and negative action labels, each bound
 * to the JSON key of the same name.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class WayfindingEndNavigationContent(
    @SerializedName("alertHeader") val alertHeader: String,
    @SerializedName("alertMessage") val alertMessage: String,
    @SerializedName("positiveAction") val positiveAction: String,
    @SerializedName("neutralAction") val neutralAction: String,
    @SerializedName("negativeAction") val negativeAction: String
)
