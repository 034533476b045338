/*
 * Gson model of the response's code, message and system fields, with an empty companion object.
 */
package org.kp.m.billpay.data.model.mychart

import com.google.gson.annotations.SerializedName

data class MyChartContextResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("system") val system: String
) {
    companion object
}
