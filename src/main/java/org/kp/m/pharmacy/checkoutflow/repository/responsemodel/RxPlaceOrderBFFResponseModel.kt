/*
 * Gson model for the full place-order response, combining the submitter, the order, an optional
 * status group, the delivery method, region, source application and the per-prescription refill
 * results.
 */
package org.kp.m.pharmacy.checkoutflow.repository.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.PlacerDetails

/**
 * The key Order is matched with its capital letter, and rxRefillArray maps to an object whose
 * rxRefill list carries one entry per prescription.
 */
data class RxPlaceOrderBFFResponseModel(
    @SerializedName("submittedBy")
    var submittedBy: PlacerDetails,
    @SerializedName("Order")
    var order: RxOrderModel,
    @SerializedName("executionContext")
    var executionContextGroup: RxExecutionContextGroup?,
    @SerializedName("deliveryMethod")
    var deliveryMethod: String,
    @SerializedName("region")
    var region: String?,
    @SerializedName("sourceApplication")
    var sourceApplication: String?,
    @SerializedName("rxRefillArray")
    var rxInfos: RxDetailsResponse
)
