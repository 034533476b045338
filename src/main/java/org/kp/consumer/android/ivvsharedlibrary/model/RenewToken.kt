/*
 * Wraps the JSON interval key, exposed in Kotlin through the property internval.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class RenewToken(
    @SerializedName("interval")
    val internval: Long
)
