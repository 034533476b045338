/*
 * Gson response model for one claim in a Patient's claims list. Each property maps to the exact
 * JSON key in its annotation, casing included, as with claimdisplayStatus. The vendor comes as
 * three flat strings rather than as the Vendor request model, and two Booleans mark whether an RFI
 * is open and whether a response to it was submitted.
 */
package org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class Claim(
    @SerializedName("claimId") val claimId: String,
    @SerializedName("claimdisplayStatus") val claimdisplayStatus: String,
    @SerializedName("isRFIOpen") val isRFIOpen: Boolean,
    @SerializedName("patientTotal") val patientTotal: String,
    @SerializedName("providerName") val providerName: String,
    @SerializedName("rfiLetterSendDate") val rfiLetterSendDate: String,
    @SerializedName("serviceFromDate") val serviceFromDate: String,
    @SerializedName("serviceToDate") val serviceToDate: String,
    @SerializedName("statusDate") val statusDate: String,
    @SerializedName("top3TransDescrip") val top3TransDescrip: String,
    @SerializedName("vendor") val vendor: String,
    @SerializedName("vendorId") val vendorId: String,
    @SerializedName("vendorTIN") val vendorTIN: String,
    @SerializedName("isRFIResponseSubmitted") val isRFIResponseSubmitted: Boolean
)
