/*
 * Lists the email entries returned by an email update; the list may be null.
 */
package org.kp.m.settings.contactinfo.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class UpdateInfo(
    @SerializedName("email") val email: List<EmailUpdate>? = null
)
