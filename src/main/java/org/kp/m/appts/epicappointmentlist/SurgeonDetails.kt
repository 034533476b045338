/*
 * Holds one surgeon's display and identity data, with every field nullable so that a missing key
 * yields null without breaking Kotlin's non-null typing; languages is an ArrayList, and the
 * provider identifiers keep their JSON names, unlike Providers.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class SurgeonDetails(
    @SerializedName("name")
    val name: String?,
    @SerializedName("qualification")
    val qualification: String?,
    @SerializedName("service")
    val service: String?,
    @SerializedName("languages")
    val languages: ArrayList<String>?,
    @SerializedName("profileLink")
    val profileLink: String?,
    @SerializedName("profilePic")
    val profilePic: String?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("providerCID")
    val providerCID: String?,
    @SerializedName("providerExternal")
    val providerExternal: String?,
    @SerializedName("providerInternal")
    val providerInternal: String?
)
