/*
 * Gson-mapped URL attribute with title, URL and a proxyPicker flag, each null when its key is
 * missing from the JSON.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DynamicUrlAttribute (
        @SerializedName("title") val title: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("proxyPicker") val proxyPicker: Boolean?
)
