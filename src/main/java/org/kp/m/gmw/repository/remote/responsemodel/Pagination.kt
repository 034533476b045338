/*
 * Gson model of the next, previous and finish pagination labels, all plain strings.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("next")
    val next: String,
    @SerializedName("previous")
    val previous: String,
    @SerializedName("finish")
    val finish: String
)
