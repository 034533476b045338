package org.kp.m.dmc.memberphoto.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * Photo Service Response Wrapper Data Model For The Member Photo Response Api Call.
 */
data class PhotoServiceResponse(
    @SerializedName("imageDetails")
    val imageDetails: List<ImageDetail>?
)
