/*
 * Gson model for a task card's title and its non-null list of message strings.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class TaskCardContent(
    @SerializedName("listMessage") val listMessage: List<String>,
    @SerializedName("title") val title: String
)
