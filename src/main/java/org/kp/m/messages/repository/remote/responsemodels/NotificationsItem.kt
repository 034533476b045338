/*
 * One notification item; only count and type are public, alert ids, src and category are private,
 * and every field defaults to null.
 */
package org.kp.m.messages.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class NotificationsItem(
    @SerializedName("alertIds")
    private val alertIds: List<String?>? = null,
    @SerializedName("src")
    private val src: String? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("category")
    private val category: String? = null
)
