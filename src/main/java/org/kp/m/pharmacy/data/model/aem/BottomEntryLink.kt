/*
 * Gson model for a bottom entry link's title and its access label, both of which may be null.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

data class BottomEntryLink(
    @SerializedName("accessLabel")
    val accessLabel: String?,
    @SerializedName("title")
    val title: String?
)
