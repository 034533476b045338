/*
 * A Gson model for the prescriptions section of the confirmation screen, holding labels for both
 * the transfer flow and the RxRequests flow.
 */
package org.kp.m.rxtransfer.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Instances sit in RxConfirmationScreen.prescriptions, which is nullable, so the whole section may
 * be missing even though these fields are typed non-null.
 */
data class Prescriptions(
    @SerializedName("from")
    val from: String,
    @SerializedName("orderBy")
    val orderBy: String,
    @SerializedName("prescriptionHeader")
    val prescriptionHeader: String,
    @SerializedName("requestedOn")
    val requestedOn: String,
    @SerializedName("prescriptionHeaderRxRequests")
    val prescriptionHeaderRxRequests: String,
    @SerializedName("transferredRxBadgeLabel")
    val transferredRxBadgeLabel: String,
    @SerializedName("transferredRxBadgeLabelADA")
    val transferredRxBadgeLabelADA: String,
)
