/*
 * Holds a response footer read by Gson: display text, an asset name and a nested action, each
 * possibly null.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DynamicFooter(

        @SerializedName("text") val text : String?,
        @SerializedName("assetName") val assetName : String?,
        @SerializedName("action") val action : DynamicAction?
)
