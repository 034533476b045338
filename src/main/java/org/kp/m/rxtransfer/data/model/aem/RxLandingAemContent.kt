/*
 * Holds the text for the prescription-transfer landing screen, which Gson fills from JSON using
 * the key in each @SerializedName. It also holds a nested object for the transfer-to-KP screen.
 * The note title and description come in separate member and proxy versions.
 */
package org.kp.m.rxtransfer.data.model.aem

import com.google.gson.annotations.SerializedName
import org.kp.m.rxtransfer.data.model.RxModel

/**
 * Gson does not enforce Kotlin non-null types, so a key missing from the JSON can still leave one
 * of these String properties null at runtime.
 */
data class RxLandingAemContent(
    @SerializedName("proxyMessageHeader") val proxyMessageHeader: String,
    @SerializedName("proxyMessageDescription") val proxyMessageDescription: String,
    @SerializedName("screenTitle") val screenTitle: String,
    @SerializedName("noteTitleForMember") val noteTitleForMember: String,
    @SerializedName("noteDescriptionForMember") private val noteDescriptionForMember: String,
    @SerializedName("noteTitleForProxy") val noteTitleForProxy: String,
    @SerializedName("noteDescriptionForProxy") private val noteDescriptionForProxy: String,
    @SerializedName("continueButtonTitle") val continueButtonTitle: String,
    @SerializedName("noteSubtitle") val noteSubtitle: String,
    @SerializedName("newNoteDescriptionForMember") val newNoteDescriptionForMember: String,
    @SerializedName("stepOneTitle") val stepOneTitle: String,
    @SerializedName("stepOneSubtitle") val stepOneSubtitle: String,
    @SerializedName("stepOneImageAccessLabel") val stepOneImageAccessLabel: String,
    @SerializedName("stepTwoTitle") val stepTwoTitle: String,
    @SerializedName("stepTwoSubtitle") val stepTwoSubtitle: String,
    @SerializedName("stepTwoImageAccessLabel") val stepTwoImageAccessLabel: String,
    @SerializedName("alertImageAccessLabel") val alertImageAccessLabel: String,
    @SerializedName("newNoteDescriptionForProxy") val newNoteDescriptionForProxy: String,
    @SerializedName("noThanksTitle") val noThanksTitle: String,
    @SerializedName("rxTransferToKpButtonTitle") val rxTransferToKpButtonTitle: String,
    @SerializedName("rxTransferToKpButtonAccessLabel") val rxTransferToKpButtonAccessLabel: String,
    @SerializedName("rxTransferToKpScreen") val rxTransferToKpAemContent: RxTransferToKpAemContent
) : RxModel()
