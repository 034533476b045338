package org.kp.m.pharmacy.revieworder.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * HpaContentResponse is POJO class which includes required properties for HpaContent from backend
 * system.
 */
data class HpaContentResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("titleADA")
    val titleADA: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("subTitleADA")
    val subTitleADA: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("messageADA")
    val messageADA: String,
    @SerializedName("disclaimerText")
    val disclaimerText: String,
    @SerializedName("disclaimerTextADA")
    val disclaimerTextADA: String,
    @SerializedName("pickupDisclaimerText")
    val pickupDisclaimerText: String,
    @SerializedName("pickupDisclaimerTextADA")
    val pickupDisclaimerTextADA: String,
    @SerializedName("manageHPATitle")
    val manageHealthPaymentAccountTitle: String,
    @SerializedName("manageHPATitleADA")
    val manageHealthPaymentAccountTitleADA: String,
    @SerializedName("balanceUnavailableErrorText")
    val balanceUnavailableErrorText: String,
    @SerializedName("balanceUnavailableErrorTextADA")
    val balanceUnavailableErrorTextADA: String,
    @SerializedName("balanceUnavailableErrorImageADA")
    val balanceUnavailableErrorImageADA: String
)
