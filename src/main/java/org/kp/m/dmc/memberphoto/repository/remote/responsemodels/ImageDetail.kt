package org.kp.m.dmc.memberphoto.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * Image Detail Data Model For The Member Photo Response Api Call.
 */
data class ImageDetail(

    @SerializedName("approvalApp")
    val approvalApp: String?,

    @SerializedName("approvalDate")
    val approvalDate: String?,

    @SerializedName("fileExtension")
    val fileExtension: String?,

    @SerializedName("fileSize")
    val fileSize: String?,

    @SerializedName("imageData")
    val imageData: String?,

    @SerializedName("originalFileSize")
    val originalFileSize: String?,

    @SerializedName("photoHeight")
    val photoHeight: String?,

    @SerializedName("photoWidth")
    val photoWidth: String?
)
