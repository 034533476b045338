/*
 * Gson model of attachment metadata under hyphenated JSON keys. Every field may be null, and only
 * fileId and fileName are public.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.responsemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessageUserData(
    @SerializedName("file-document-id") private var fileDocumentId: String?,
    @SerializedName("file-id") var fileId: String?,
    @SerializedName("file-name") var fileName: String?,
    @SerializedName("file-size") private var fileSize: String?,
    @SerializedName("file-source") private var fileSource: String?
)
