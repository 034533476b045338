/*
 * Gson model pairing a label with free-form contact details; both are optional.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class OtherContactInfo(
    @SerializedName("otherContactDetails")
    val otherContactDetails: String? = null,
    @SerializedName("otherContactLabel")
    val otherContactLabel: String? = null
)
