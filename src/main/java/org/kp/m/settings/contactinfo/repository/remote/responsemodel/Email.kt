/*
 * Holds the profile's email; the JSON key address maps to value, and type and preferredFlag stay
 * private.
 */
package org.kp.m.settings.contactinfo.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Email(
    @SerializedName("groupGuid") val groupGuid: String?,
    @SerializedName("address") val value: String?,
    @SerializedName("type") private val type: String?,
    @SerializedName("preferredFlag") private val preferredFlag: Boolean
)
