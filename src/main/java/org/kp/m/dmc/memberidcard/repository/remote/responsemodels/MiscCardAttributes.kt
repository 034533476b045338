/*
 * Gson model for miscellaneous card attributes: two sleeve indicators, issuer and payer IDs, and
 * two free-text lines. All are nullable strings, so the indicators arrive as text rather than
 * booleans.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class MiscCardAttributes(
    @SerializedName("coBerthoundSleeveInd")
    val coBerthoundSleeveInd: String? = null,
    @SerializedName("coDependentSleeveInd")
    val coDependentSleeveInd: String? = null,
    @SerializedName("issuerId")
    val issuerId: String? = null,
    @SerializedName("miscText1")
    val miscText1: String? = null,
    @SerializedName("miscText2")
    val miscText2: String? = null,
    @SerializedName("payerId")
    val payerId: String? = null
)
