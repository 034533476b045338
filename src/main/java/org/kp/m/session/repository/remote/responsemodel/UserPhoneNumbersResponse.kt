/*
 * Outer wrapper whose ListPhoneNumbersResponse key holds the nested phone number response, or null
 * when that key is absent.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class UserPhoneNumbersResponse(
    @SerializedName(value = "ListPhoneNumbersResponse")
    var listPhoneNumbersResponse: ListPhoneNumbersResponse? = null
)
