/*
 * Holds an interpreter flag and a preferred spoken-language code read by Gson; the Boolean is
 * nullable, so an absent key stays null rather than false.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class LanguageInfo(
    @SerializedName("interpreterRequired")
    val interpreterRequired: Boolean?,
    @SerializedName("preferedLanguageSpokenCode")
    val preferedLanguageSpokenCode: String?
)
