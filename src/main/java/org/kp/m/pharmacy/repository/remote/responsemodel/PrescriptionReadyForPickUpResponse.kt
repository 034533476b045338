package org.kp.m.pharmacy.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/*
Response model of prescription ready for pickup
 */
data class PrescriptionReadyForPickUpResponse(
    @SerializedName("buttonLabel") val buttonLabel: String,
    @SerializedName("checkImageAccessLabel") val checkImageAccessLabel: String,
    @SerializedName("title") val title: String,
    @SerializedName("buttonAccessLabel") val buttonAccessLabel: String,
    @SerializedName("qrCodeWebViewTitle") val qrCodeWebViewTitle: String
)
