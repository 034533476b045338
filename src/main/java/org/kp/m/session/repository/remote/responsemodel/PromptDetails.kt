/*
 * Gson model of a prompt; the Kotlin names differ from the JSON keys id, path and data.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PromptDetails (
    @field:SerializedName("id")
    val promptId: String,
    @field:SerializedName("path")
    val promptUrlPath: String,
    @field:SerializedName("data")
    val promptData: PromptData
)
