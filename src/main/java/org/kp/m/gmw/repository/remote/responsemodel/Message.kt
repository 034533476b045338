/*
 * Gson model of a progress message with a title and subtitles.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * oneStepSubTilte reads subTitleWhenOneStepToComplete, the alternate subtitle.
 */
data class Message(
    @SerializedName("title")
    val title: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("subTitleWhenOneStepToComplete")
    val oneStepSubTilte: String
)
