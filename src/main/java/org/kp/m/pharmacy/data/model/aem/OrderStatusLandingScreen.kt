/*
 * Gson model holding the accessibility labels for the order status landing screen. Each status
 * (issue with order, ready for pickup, shipped, on hold) and the row chevron has a single-order
 * and a multiple-order label. Every property name matches its JSON key exactly.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * All ten fields are non-null Strings with no defaults. Gson fills fields reflectively, so a key
 * missing from the JSON can still leave a field null at runtime despite its declared type.
 */
data class OrderStatusLandingScreen(
    @SerializedName("multipleIssueWithOrderBadgeAccessLabel") val multipleIssueWithOrderBadgeAccessLabel: String,
    @SerializedName("multipleOrderChevronAccessLabel") val multipleOrderChevronAccessLabel: String,
    @SerializedName("multipleReadyForPickupBadgeAccessLabel") val multipleReadyForPickupBadgeAccessLabel: String,
    @SerializedName("multipleShippedBadgeAccessLabel") val multipleShippedBadgeAccessLabel: String,
    @SerializedName("singleIssueWithOrderBadgeAccessLabel") val singleIssueWithOrderBadgeAccessLabel: String,
    @SerializedName("singleOrderChevronAccessLabel") val singleOrderChevronAccessLabel: String,
    @SerializedName("singleReadyForPickupBadgeAccessLabel") val singleReadyForPickupBadgeAccessLabel: String,
    @SerializedName("singleShippedBadgeAccessLabel") val singleShippedBadgeAccessLabel: String,
    @SerializedName("singleOrderOnHoldBadgeAccessLabel") val singleOrderOnHoldBadgeAccessLabel: String,
    @SerializedName("multipleOrderOnHoldBadgeAccessLabel") val multipleOrderOnHoldBadgeAccessLabel: String
)
