/*
 * Gson model of an inbox attachment. attachmentId is read from either the "attachmentId" or the
 * "attachmentID" key, and label is read from the JSON key spelled "lable".
 */
package org.kp.m.commons.model

import com.google.gson.annotations.SerializedName

data class InboxEpicAttachmentInfo(
    @SerializedName(value = "attachmentId", alternate = ["attachmentID"]) val attachmentId: String,
    @SerializedName("uri") val rawUri: String?,
    @SerializedName("name") val rawName: String,
    @SerializedName("ext") val rawExt: String?,
    @SerializedName("mimeType") val mimeType: String,
    @SerializedName("lable") val label: String,
    @SerializedName("dcsId") val documentId: String,
    @SerializedName("noTiffPreview") val noTiffPreview: Boolean,
)
