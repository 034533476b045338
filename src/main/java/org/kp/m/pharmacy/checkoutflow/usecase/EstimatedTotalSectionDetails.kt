/*
 * Estimated, shipping and total costs as display strings, plus drug total and subtotal as doubles.
 */
package org.kp.m.pharmacy.checkoutflow.usecase

data class EstimatedTotalSectionDetails(
    val estimatedCost: String,
    val shippingHandling: String,
    val totalCost: String,
    val drugsTotalCost: Double,
    val subTotalCost: Double
)
