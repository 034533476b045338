/*
 * Gson model with a single optional string field, serialized under the TILE_TITLE key.
 */
package org.kp.mobile.messages.repository.remote.requestmodels

import com.google.gson.annotations.SerializedName

data class AdditionalInfo(
    @SerializedName("TILE_TITLE")
    val additionalInfoField1: String? = null)
