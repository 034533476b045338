/*
 * Holds a member's last, first and middle name and suffix as read from JSON; only the suffix is
 * declared nullable.
 */
package org.kp.m.pharmacy.findByRx.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MemberNameResponse(
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("middleName")
    val middleName: String,
    @SerializedName("nameSuffix")
    val nameSuffix: String?
)
