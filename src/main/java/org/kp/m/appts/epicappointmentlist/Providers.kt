/*
 * Holds a provider's name and identifiers; the JSON key providerCID is read into
 * providerCommunityId.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class Providers(
    @SerializedName("name")
    val name: String,
    @SerializedName("providerCID")
    val providerCommunityId: String,
    @SerializedName("providerExternal")
    val providerExternal: String
)
