/*
 * Holds one release's features, paired with the version string given in the payload.
 */
package org.kp.m.whatsnew.repository.remote.model

import com.google.gson.annotations.SerializedName

data class WhatsNewContent(
    @SerializedName("features")
    val whatsNewFeatures: List<WhatsNewFeature>,
    @SerializedName("version")
    val version: String
)
