/*
 * Top-level order-status response: Gson fills orderStatusList from the JSON array of the same
 * name, one OrderDetail per element.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class OrderListResponse(
    @SerializedName("orderStatusList")
    val orderStatusList: List<OrderDetail>
)
