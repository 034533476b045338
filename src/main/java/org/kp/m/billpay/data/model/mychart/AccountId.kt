package org.kp.m.billpay.data.model.mychart

import com.google.gson.annotations.SerializedName

/**
 * One id of a guarantor account: its type ("INTERNAL" or "NAME") and the id itself.
 */
data class AccountId(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("id")
    val id: String? = null
)
