/*
 * Holds the text for the prescription list step of the transfer flow, which Gson parses from JSON.
 * It covers the step indicator and its accessibility variant, the labels on each listed
 * prescription, and the strings for the cancel confirmation alert.
 */
package org.kp.m.rxtransfer.data.model.aem

import com.google.gson.annotations.SerializedName
import org.kp.m.rxtransfer.data.model.RxModel

data class RxPrescriptionListContent(
    @SerializedName("screenTitle") val screenTitle: String,
    @SerializedName("stepIndicator") val stepIndicator: String,
    @SerializedName("stepIndicatorADA") val stepIndicatorADA: String,
    @SerializedName("subHeader") val subHeader: String,
    @SerializedName("attention") val attention: String,
    @SerializedName("attentionAccessLabel") val attentionAccessLabel: String,
    @SerializedName("addAnRxButtonAccessLabel") val addAnRxButtonTitleADA: String,
    @SerializedName("addAnRxButtonTitle") val addAnRxButtonTitle: String,
    @SerializedName("numberLabel") val numberLabel: String,
    @SerializedName("strengthLabel") val strengthLabel: String,
    @SerializedName("updateLinkLabel") val updateLinkLabel: String,
    @SerializedName("continueButtonText") val continueButtonText: String,
    @SerializedName("cancelAlertTitle") val cancelAlertTitle: String,
    @SerializedName("cancelAlertMessage") val cancelAlertMessage: String,
    @SerializedName("cancelAlertYes") val cancelAlertYes: String,
    @SerializedName("cancelAlertNo") val cancelAlertNo: String,
    @SerializedName("cancelAccessLabel") private val cancelAccessLabel: String
) : RxModel()
