package org.kp.m.finddoctor.doctorsearch.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The filters a doctor search answer was narrowed by, one token each.
 */
data class BinningStateResponse(
    @SerializedName("token")
    val binningStateToken: List<BinningStateToken>?
)
