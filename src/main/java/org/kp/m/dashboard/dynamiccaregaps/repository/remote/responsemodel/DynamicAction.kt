/*
 * Describes a named, typed action; its JSON key urlAttribute is read into the property
 * webviewAttribute.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DynamicAction(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("urlAttribute")
    var webviewAttribute: DynamicUrlAttribute? = null
)
