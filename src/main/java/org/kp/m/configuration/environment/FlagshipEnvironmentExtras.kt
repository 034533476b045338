/*
 * Holds app-only environment settings that Gson maps from JSON keys.
 */
package org.kp.m.configuration.environment

import com.google.gson.annotations.SerializedName

data class FlagshipEnvironmentExtras(
    @SerializedName("attachmentEnvironment")
    val attachmentEnvironment: AttachmentEnvironment?,
    @SerializedName(value = "injectablePort", alternate = ["apicUrlPort"])
    val injectablePort: Int?
)
