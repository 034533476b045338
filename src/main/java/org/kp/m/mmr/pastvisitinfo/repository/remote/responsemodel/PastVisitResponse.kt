/*
 * Gson shape of the past-visits reply: its JSON "list" array of visits.
 */
package org.kp.m.mmr.pastvisitinfo.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

class PastVisitResponse(
    @SerializedName("list")
    var list: List<PastVisitRemoteModel>
)
