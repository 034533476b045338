/*
 * Describes one phone entry that Gson serializes under the listed keys; only groupGuid is readable
 * from Kotlin, and status is null unless given.
 */
package org.kp.m.settings.contactinfo.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class PhoneRequest(
    @SerializedName("groupGuid")
    val groupGuid: String,
    @SerializedName("phoneNumber")
    private val phoneNumber: String,
    @SerializedName("displayOrder")
    private val displayOrder: Int,
    @SerializedName("contactMethod")
    private val contactMethod: String,
    @SerializedName("preferredFlag")
    private val preferredFlag: Boolean,
    @SerializedName("status")
    private val status: String? = null
)
