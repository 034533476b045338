/*
 * Gson model for card text and a dial number; listMessage is the only nullable field, so code
 * reading it must handle a missing list.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CardDescription(
    @SerializedName("text") val text: String,
    @SerializedName("listMessage") val listMessage: List<String>?,
    @SerializedName("dialNumber") val dialNumber: String
)
