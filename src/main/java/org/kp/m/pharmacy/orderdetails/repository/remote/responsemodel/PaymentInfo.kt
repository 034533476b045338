/*
 * Holds one payment entry of an order and compares its private rxStatusDetail against RxErrorKeys
 * values. isDeclined() accepts three keys and isExpired() accepts one. getErrorMessage() uses
 * those checks to pick text from a PaymentInfoContent, so the checks decide which message is
 * returned.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.mobile.core.ExhaustiveHelper
import org.kp.m.pharmacy.orderdetails.usecase.RxErrorKeys

data class PaymentInfo(
    @SerializedName("copay")
    val copay: String? = null,
    @SerializedName("rxStatusDetail")
    private val rxStatusDetail: String? = null,
    @SerializedName("lastFourDigits")
    val lastFourDigits: String,
) {
    fun getErrorMessage(paymentContent: PaymentInfoContent?): String? {
        // Null content yields null. Declined is tested before expired, so a declined entry gets
        // the declined message. An entry that matches neither check gets an empty string rather
        // than null.
        return paymentContent?.let {
            ExhaustiveHelper.getExhaustive(
                when {
                    this.isDeclined() -> it.declinedErrorMessage
                    this.isExpired() -> it.expiredErrorMessage
                    else -> ""
                }
            )
        }
    }

    fun isDeclined(): Boolean {
        // True for the declined, ceiling or referral keys. The expired key gives false here and is
        // handled by isExpired instead.
        return rxStatusDetail == RxErrorKeys.MOCA_CARD_DECLINED.errorKeys
                || rxStatusDetail == RxErrorKeys.MOCA_CARD_CEILING.errorKeys
                || rxStatusDetail == RxErrorKeys.MOCA_CARD_REFERRAL.errorKeys
    }

    fun isExpired(): Boolean {
        return rxStatusDetail == RxErrorKeys.MOCA_CARD_EXPIRED.errorKeys
    }
}
