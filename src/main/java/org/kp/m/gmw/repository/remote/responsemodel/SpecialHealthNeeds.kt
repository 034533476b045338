/*
 * Gson model that combines a header string, a LinkMessage and a nested Content section into one
 * block.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class SpecialHealthNeeds(
    @SerializedName("header") val header: String,
    @SerializedName("linkMessage") val linkMessage: LinkMessage,
    @SerializedName("content") val content: Content
)
