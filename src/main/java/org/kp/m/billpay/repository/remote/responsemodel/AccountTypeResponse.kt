/*
 * Holds an account type's abbreviation and title, either null when missing.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AccountTypeResponse(
    @SerializedName("abbreviation")
    val abbreviation: String?,
    @SerializedName("title")
    val title: String?
)
