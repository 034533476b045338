/*
 * Gson model of one page of drafts: the draft items in data, plus the paging settings returned
 * with them.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DraftListMessageResponse(
    @SerializedName("data")
    var data: List<DraftMessageItemResponse>,
    @SerializedName("pageSettings")
    var pageSettings: DraftMessagePageSettingsResponse
)
