/*
 * One benefit indicator code, whose description may be null.
 */
package org.kp.m.pharmacy.cart.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Indicators(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String?
)
