/*
 * Gson model for one labeled contact group, holding lists of addresses, phone numbers and other
 * contact entries. Each list stays null when its key is absent.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class ServiceContactDetail(
    @SerializedName("contactAddress")
    val contactAddress: List<ContactAddress>? = null,
    @SerializedName("contactGroupLabel")
    val contactGroupLabel: String? = null,
    @SerializedName("contactPhoneNumber")
    val contactPhoneNumber: List<ContactPhoneNumber>? = null,
    @SerializedName("otherContactInfo")
    val otherContactInfo: List<OtherContactInfo>? = null
)
