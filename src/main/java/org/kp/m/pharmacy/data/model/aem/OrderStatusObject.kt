/*
 * Gson model of order status text: a title, subtitles for one or several orders, subtitles and
 * banners for a declined or expired card, and the payment-update link text.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Fields are non-null with no defaults, so a key absent from the JSON can still arrive as null
 * through Gson.
 */
data class OrderStatusObject(
    @SerializedName("title") val title: String,
    @SerializedName("subTitle") val subTitle: String,
    @SerializedName("multipleOrdersSubTitle") val multipleOrdersSubTitle: String,
    @SerializedName("subTitleCardDeclined") val subTitleCardDeclined: String,
    @SerializedName("subTitleCardExpired") val subTitleCardExpired: String,
    @SerializedName("cardExpiredSubtitleBanner") val cardExpiredSubtitleBanner: String,
    @SerializedName("cardDeclinedSubtitleBanner") val cardDeclinedSubtitleBanner: String,
    @SerializedName("updatePaymentLink") val updatePaymentLink: String,
)
