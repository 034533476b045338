/*
 * Gson model of a title and subtitle pair read from JSON.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class LinkMessage(
    @SerializedName("title")
    val title: String,
    @SerializedName("subTitle")
    val subTitle: String
)
