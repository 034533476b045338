/*
 * Gson model of one error; code and description are private, so outside code reaches only the
 * nested ErrorCorrelation.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class ErrorDetails(
    @SerializedName("errorCode") private val errorCode: String?,
    @SerializedName("errorCorrelation") val errorCorrelation: ErrorCorrelation?,
    @SerializedName("errorDescription") private val errorDescription: String?
)
