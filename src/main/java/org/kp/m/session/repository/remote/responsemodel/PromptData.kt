/*
 * Gson model of the two numbers carried in a prompt's data block.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PromptData(
    @field:SerializedName("eppNumber")
    val eppNumber: String,
    @field:SerializedName("pingNumber")
    val pingNumber: String
)
