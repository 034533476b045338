/*
 * Gson model pairing a non-null header with a non-null message.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class CopyMessage(
    @SerializedName("header")
    val header: String,

    @SerializedName("message")
    val message: String
)
