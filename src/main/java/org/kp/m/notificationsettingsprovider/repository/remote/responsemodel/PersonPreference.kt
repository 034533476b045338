/*
 * Gson model of a person's group GUID, preferred first name and preferred online language, each
 * read from JSON.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PersonPreference(
    @SerializedName("groupGuid") val groupGuid: String,
    @SerializedName("preferredFirstName") val preferredFirstName: String,
    @SerializedName("preferredLangOnline") val preferredLangOnline: String
)
