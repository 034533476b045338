/*
 * isSuccess reads the JSON key success and is false when that key is absent; executionContext is
 * private.
 */
package org.kp.m.settings.contactinfo.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class UpdatePhoneNumberResponse(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    @SerializedName("executionContext")
    private val executionContext: String,
)
