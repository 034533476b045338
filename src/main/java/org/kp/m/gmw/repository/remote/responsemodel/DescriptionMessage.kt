/*
 * Pairs a dialNumber with its display text, both read by Gson.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DescriptionMessage(
    @SerializedName("dialNumber") val dialNumber: String,
    @SerializedName("text") val text: String,
)
