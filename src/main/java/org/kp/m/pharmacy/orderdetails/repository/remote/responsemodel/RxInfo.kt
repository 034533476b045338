/*
 * Describes one prescription in an order, as parsed by Gson. It carries identifiers, status and
 * status detail, dispensing and refill dates, pharmacy phone, copay and any attached card info.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * kpRxNum, nhinId, idType, idValue, rxStatus and rxStatusDetail are non-null with no defaults, and
 * the rest default to null. rxStatusDetail feeds isPaymentError, and rxStatus feeds
 * shouldHideStatusLabel.
 */
data class RxInfo(
    @SerializedName("dispensedQuantity")
    val dispensedQuantity: String? = null,

    @SerializedName("drugNDC")
    val drugNDC: String? = null,

    @SerializedName("drugName")
    val drugName: String? = null,

    @SerializedName("kpRxNum")
    val kpRxNum: String,

    @SerializedName("nextRefillDate")
    val nextRefillDate: String? = null,

    @SerializedName("nhinId")
    val nhinId: String,

    @SerializedName("idType")
    val idType: String,

    @SerializedName("idValue")
    val idValue: String,

    @SerializedName("rxProcessingCompletionDate")
    val rxProcessingCompletionDate: String? = null,

    @SerializedName("rxStatus")
    val rxStatus: String,

    @SerializedName("rxStatusDetail")
    val rxStatusDetail: String,

    @SerializedName("pharmacyPhoneNumber")
    val pharmacyPhoneNumber: String? = null,

    @SerializedName("rxCopay")
    val rxCopay: String? = null,

    @SerializedName("ccinfo")
    val ccinfo: List<CcInfoResponse>? = null
)
