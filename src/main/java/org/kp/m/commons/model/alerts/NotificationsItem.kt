package org.kp.m.commons.model.alerts

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one notification entry, holding alert ids, source, count, type and category. All
 * fields are nullable and default to null.
 */
data class NotificationsItem(
    @SerializedName("alertIds") val alertIds: List<String?>? = null,
    @SerializedName("src") val src: String? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("category") val category: String? = null
)
