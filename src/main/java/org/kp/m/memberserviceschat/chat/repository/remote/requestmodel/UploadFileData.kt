/*
 * Holds the alias, secure key, user id and optional file string for an upload, under matching Gson
 * names.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class UploadFileData(
    @SerializedName("alias")
    val alias: String,
    @SerializedName("secureKey")
    val secureKey: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("file")
    private val file: String?
)
