/*
 * Gson response model whose fields are all optional: the strings default to null and fillable
 * defaults to false when a key is absent. Because fillable is Boolean?, an explicit JSON null
 * still gives null, so readers must treat null apart from true and false. Some Kotlin names differ
 * from their keys (rxsold to lastSoldDate, copay to coPayAmount). Renaming a property therefore
 * leaves the JSON unchanged, but editing a SerializedName value changes which key is read.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AFCInfo(
    @SerializedName(value = "rxnbr")
    val rxnbr: String? = null,
    @SerializedName(value = "rxsold")
    val lastSoldDate: String? = null,
    @SerializedName(value = "deacode")
    val deacode: String? = null,
    @SerializedName(value = "lastdispensedndc")
    val lastdispensedndc: String? = null,
    @SerializedName(value = "requestedrxnbr")
    val requestedrxnbr: String? = null,
    @SerializedName(value = "dispenseddayssupply")
    val dispenseddayssupply: String? = null,
    @SerializedName(value = "drugnm")
    val drugnm: String? = null,
    @SerializedName(value = "phrmcyid")
    val phrmcyid: String? = null,
    @SerializedName(value = "copay")
    val coPayAmount: String? = null,
    @SerializedName(value = "fillable")
    val fillable: Boolean? = false,
    @SerializedName("nextFillEligibleDate")
    val nextFillEligibleDate: String? = null
)
