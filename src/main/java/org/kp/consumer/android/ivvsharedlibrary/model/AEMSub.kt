/*
 * Gson model for one subtitle entry inside an AEMItem. Every property maps to the JSON key of the
 * same name, and all values except seq are kept as strings.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

class AEMSub(
        @SerializedName("seq")
        val seq: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("body")
        val body: String,
        @SerializedName("timeInterval")
        val timeInterval: String,
        @SerializedName("mediaType")
        val mediaType: String,
        @SerializedName("mediaPath")
        val mediaPath: String,
        @SerializedName("itemType")
        val itemType: String
)
