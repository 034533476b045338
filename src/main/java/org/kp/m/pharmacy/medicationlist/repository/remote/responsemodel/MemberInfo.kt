/*
 * Gson model of member identity and ship-to-state fields. All of them are nullable strings that
 * default to null when a key is missing, so callers cannot assume any name part or identifier is
 * present.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MemberInfo(
    @SerializedName(value = "guid")
    val guid: String? = null,
    @SerializedName(value = "firstName")
    val firstName: String? = null,
    @SerializedName(value = "middleName")
    val middleName: String? = null,
    @SerializedName(value = "lastName")
    val lastName: String? = null,
    @SerializedName(value = "shipToState")
    val shipToState: String? = null,
    @SerializedName(value = "mrn")
    val mrn: String? = null
)
