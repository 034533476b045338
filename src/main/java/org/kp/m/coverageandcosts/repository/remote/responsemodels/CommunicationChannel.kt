/*
 * Gson reads a nullable group GUID and a communication channel string from same-named JSON keys.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class CommunicationChannel (
    @SerializedName("groupGuid")
    var groupGuid: String?,
    @SerializedName("communicationChannel")
    var communicationChannel: String?
)
