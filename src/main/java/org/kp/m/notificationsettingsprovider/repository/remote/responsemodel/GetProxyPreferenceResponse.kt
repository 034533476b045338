/*
 * Gson fills personInfo and a string-to-boolean preferencesStatus map, but personInfo is private,
 * so outside code reads only the map.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class GetProxyPreferenceResponse(
    @SerializedName("personInfo")
    private val personInfo: PersonInfoResponse,
    @SerializedName("preferencesStatus")
    val preferencesStatus: Map<String, Boolean>
)
