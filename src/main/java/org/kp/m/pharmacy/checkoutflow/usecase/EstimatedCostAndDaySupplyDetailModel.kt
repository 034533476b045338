/*
 * Title, cost and day-supply label, and visibility flag for delivery method details.
 */
package org.kp.m.pharmacy.checkoutflow.usecase

data class EstimatedCostAndDaySupplyDetailModel(
    val deliveryMethodTitle: String,
    val deliveryCostDaySupplyLabel: String,
    val isDeliveryDetailVisible: Boolean
)
