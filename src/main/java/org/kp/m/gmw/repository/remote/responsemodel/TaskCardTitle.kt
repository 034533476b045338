/*
 * Gson model for a title with access text, used for both task card and step titles.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class TaskCardTitle(
    @SerializedName("access") val access: String,
    @SerializedName("title") val title: String
)
