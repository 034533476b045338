/*
 * Gson model holding only a statusCode string, which is null when the key is missing.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ExecutionContext(
    @SerializedName(value = "statusCode")
    val statusCode: String? = null
)
