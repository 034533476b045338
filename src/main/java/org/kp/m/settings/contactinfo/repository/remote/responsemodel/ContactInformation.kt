/*
 * Holds the email and phone list from the profile; either stays null when absent.
 */
package org.kp.m.settings.contactinfo.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ContactInformation(
    @SerializedName("email")
    val email: Email? = null,
    @SerializedName("phone")
    val phone: List<Phone>? = null
)
