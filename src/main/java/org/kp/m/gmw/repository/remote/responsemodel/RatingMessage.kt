/*
 * Gson model of a rating prompt: title, subtitle, five rating levels, comment field text and
 * submit label.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The five levels from veryPoor to excellent all share type Close and map to same-named JSON keys;
 * the remaining fields are plain strings.
 */
data class RatingMessage(
    @SerializedName("title")
    val title: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("rate")
    val rate: String,
    @SerializedName("veryPoor")
    val veryPoor: Close,
    @SerializedName("poor")
    val poor: Close,
    @SerializedName("neutral")
    val neutral: Close,
    @SerializedName("good")
    val good: Close,
    @SerializedName("excellent")
    val excellent: Close,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("commentTextField")
    val commentTextField: String,
    @SerializedName("submit")
    val submit: String
)
