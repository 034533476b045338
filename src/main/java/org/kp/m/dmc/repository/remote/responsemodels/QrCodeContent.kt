/*
 * Holds the three QR code texts Gson reads from the QRCodeButtonText, QRCodeInstructionText and
 * QRCodeTitle keys.
 */
package org.kp.m.dmc.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class QrCodeContent(
    @SerializedName("QRCodeButtonText")
    val qrCodeButtonText: String,

    @SerializedName("QRCodeInstructionText")
    val qrCodeInstructionText: String,

    @SerializedName("QRCodeTitle")
    val qrCodeTitle: String
)
