/*
 * Gson maps the out-of-office disclaimer texts by JSON key. Only inlineHeader is declared
 * non-null.
 */
package org.kp.m.messages.data.model

import com.google.gson.annotations.SerializedName

data class OutOfOfficeDisclaimerModel (
    @SerializedName("header") val header: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("inline") val inline: String?,
    @SerializedName("inlineHeader") val inlineHeader: String
)
