/*
 * Holds credentials and a file id for one download; fileId is serialised under the JSON name
 * "file-id".
 */
package org.kp.m.memberserviceschat.chat.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class DownloadFileData(
    @SerializedName("alias") val alias: String,
    @SerializedName("secureKey") val secureKey: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("file-id") val fileId: String
)
