/*
 * Models one order from the order-status response and derives display values from it. status()
 * swaps the server's digitalOrderStatus for the ON_HOLD status when the order is flagged with an
 * error and the feature is off. isDeclined() defers to the order's last PaymentInfo entry.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.orderdetails.view.OrderStatus

data class OrderDetail(
    @SerializedName("digitalOrderStatus")
    val digitalOrderStatus: String?,
    @SerializedName("orderCommittedDate")
    val orderCommittedDate: String,
    @SerializedName("orderCompletedDate")
    val orderCompletedDate: String?,
    @SerializedName("orderNumber")
    val orderNumber: String?,
    @SerializedName("orderPlacedDate")
    val orderPlacedDate: String,
    @SerializedName("orderSource")
    val orderSource: String,
    @SerializedName("orderStatus")
    private val orderStatus: String,
    @SerializedName("orderType")
    val orderType: String,
    @SerializedName("pharmacyId")
    private val pharmacyId: String?,
    @SerializedName("nhinId")
    val nhinId: String?,
    @SerializedName("idType")
    private val idType: String,
    @SerializedName("idValue")
    val idValue: String,
    @SerializedName("placerRegion")
    private val placerRegion: String?,
    @SerializedName("rxList")
    val rxList: List<RxGroupStatus>,
    @SerializedName("shippingAddress")
    val shippingAddress: ShippingAddress?,
    @SerializedName("isMocaError")
    val isMocaError: Boolean,
    @SerializedName("paymentInfo")
    val paymentInfo: List<PaymentInfo>?,
) {
    fun isDeclined(): Boolean? {
        // Only the last payment entry counts, so entries [expired, declined] give true. The result
        // is null, not false, when paymentInfo is null or empty.
        return paymentInfo?.lastOrNull()?.isDeclined()
    }
    fun status(isMocaEnabled: Boolean): String? {
        // For example, isMocaError true with isMocaEnabled false gives ON_HOLD. In any other
        // combination the raw digitalOrderStatus is returned, and that value may itself be null.
        return if(isMocaError && !isMocaEnabled) {
            OrderStatus.ON_HOLD.status
        } else {
            digitalOrderStatus
        }
    }
}
