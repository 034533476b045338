/*
 * Gson root configuration combining a Services section and a Token section from JSON.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class Config(
    @field:SerializedName(value = "services") val services: Services,
    @field:SerializedName(value = "token") val token: Token
)
