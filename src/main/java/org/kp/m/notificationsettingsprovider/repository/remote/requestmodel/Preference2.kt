/*
 * Holds one notification preference for Gson, and each field maps to a JSON key of the same name.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

/**
 * unsubscribe and newFormat are mutable. Changing them changes equals and hashCode, because the
 * data class uses every constructor field.
 */
data class Preference2(
    @field:SerializedName("communicationCode") val communicationCode: String,
    @field:SerializedName("communicationChannel") val communicationChannel: String,
    @field:SerializedName("deviceId") val deviceId: String?,
    @field:SerializedName("groupGuid") val groupGuid: String,
    @field:SerializedName("unsubscribe") var unsubscribe: Boolean,
    @field:SerializedName("communicationTypeId")val communicationTypeId: String = "",
    @field:SerializedName("newFormat")var newFormat: Boolean = false
) {
    /**
     * Replaces the generated text so that it prints the name Preference, with the fields in
     * declaration order.
     */
    override fun toString(): String =
        "Preference(communicationCode=$communicationCode, communicationChannel=$communicationChannel, deviceId=$deviceId, groupGuid=$groupGuid, unsubscribe=$unsubscribe, communicationTypeId=$communicationTypeId, newFormat=$newFormat)"
}
