/*
 * Member identity within the payment response. Only mrn is readable outside, and the name fields
 * stay private.
 */
package org.kp.m.pharmacy.memberdetails.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Member(
    @SerializedName("mrn")
    val mrn: String,
    @SerializedName("firstName")
    private val firstName: String,
    @SerializedName("lastName")
    private val lastName: String
)
