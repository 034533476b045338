/*
 * Gson model for a status code and its text; the JSON key statusDetails is read into description.
 */
package org.kp.m.pharmacy.checkoutflow.repository.responsemodel

import com.google.gson.annotations.SerializedName

data class RxExecutionContextGroup(
    @SerializedName("statusCode")
    val statusCode: String? = null,
    @SerializedName("statusDetails")
    val description: String? = null
)
