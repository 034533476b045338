/*
 * Paging data for the draft list: limit and offset are kept as strings, and totalNumberOfRecords
 * is an Int with a declared default of 0.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DraftMessagePageSettingsResponse(
    @SerializedName("limit")
    val limit: String,

    @SerializedName("offset")
    val offset: String,

    @SerializedName("totalNumberOfRecords")
    val totalNumberOfRecords: Int = 0
)
