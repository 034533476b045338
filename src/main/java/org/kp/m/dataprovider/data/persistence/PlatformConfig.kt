/*
 * Wraps the Android flag set found under the JSON key "ANDROID".
 */
package org.kp.m.dataprovider.data.persistence

import com.google.gson.annotations.SerializedName

data class PlatformConfig(
    @SerializedName("ANDROID")
    val platformFeatureFlag: PlatformFeatureFlag?
)
