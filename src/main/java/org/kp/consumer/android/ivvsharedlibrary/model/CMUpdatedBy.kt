/*
 * Gson model naming who made an update by role, id type, id and name.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

class CMUpdatedBy(
    @SerializedName(value = "role") val role: String,
    @SerializedName(value = "idType") val idType: String,
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "name") val name: String
)
