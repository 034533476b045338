/*
 * Gson model for a user with an ipid, first and last name, and role, each read from the JSON key
 * of the same name.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

class CMUser(
    @SerializedName(value = "ipid") val ipid: String,
    @SerializedName(value = "firstName") val firstName: String,
    @SerializedName(value = "lastName") val lastName: String,
    @SerializedName(value = "role") val role: String
)
