/*
 * Gson maps the JSON "success" field of the email-card call into this class.
 */
package org.kp.m.dmc.emailcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class EmailCardResponse(
    @SerializedName("success")
    val success: Boolean
)
