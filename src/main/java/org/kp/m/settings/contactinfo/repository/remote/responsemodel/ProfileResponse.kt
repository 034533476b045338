/*
 * Wraps the profileResponse JSON object, which stays null when that key is absent.
 */
package org.kp.m.settings.contactinfo.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("profileResponse")
    val contactInformation: ContactInformation? = null
)
