/*
 * Maps the JSON fields relid, guid and region onto a person record through Gson.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PersonInfoResponse(
    @SerializedName("relid") val relId: String,
    @SerializedName("guid") val guid: String,
    @SerializedName("region") val region: String
)
