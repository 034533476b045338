package org.kp.m.settings.contactinfo.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName
import org.kp.m.settings.contactinfo.repository.remote.responsemodel.Email

/**
 * The email update body: the one email entry being changed.
 */
data class EmailUpdateRequestBody(
    @SerializedName("email")
    private val email: Email
)
