package org.kp.m.dmc.memberphoto.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * Member Photo Response Data Model.
 */
data class MemberPhotoResponse(
    @SerializedName("photoServiceResponse")
    val photoServiceResponse: PhotoServiceResponse?
)
