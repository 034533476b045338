/*
 * Holds the update details and a private success flag from an email update reply.
 */
package org.kp.m.settings.contactinfo.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class UpdateEmailResponse(
    @SerializedName("updateInfo")
    val updateInfo: UpdateInfo? = null,
    @SerializedName("isSuccess")
    private val isSuccess: Boolean = false
)
