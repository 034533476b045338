/*
 * Gson model that holds the step lists for pickup orders, read from JSON key P, and mail orders,
 * read from key M.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

data class OrderSteps(
    @SerializedName("P")
    val pickUp: List<OrderStepsContent>,
    @SerializedName("M")
    val mail: List<OrderStepsContent>
)
