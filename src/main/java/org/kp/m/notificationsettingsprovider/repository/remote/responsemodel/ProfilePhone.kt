/*
 * Holds one phone entry that Gson reads from a profile JSON payload, with each property bound to
 * its JSON key through SerializedName.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * All text fields may be null, while displayOrder and preferredFlag are primitives, so a missing
 * key leaves them 0 or false.
 */
data class ProfilePhone(
    @SerializedName("groupGuid")
    val groupGuid: String?,
    @SerializedName("contactMethod")
    val contactMethod: String?,
    @SerializedName("phoneCountryCode")
    val phoneCountryCode: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("phoneExt")
    val phoneExt: String?,
    @SerializedName("phoneType")
    val phoneType: String?,
    @SerializedName("displayOrder")
    val displayOrder: Int,
    @SerializedName("preferredFlag")
    val preferredFlag: Boolean,
)
