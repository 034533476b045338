/*
 * One provider entry parsed by Gson, with photo, specialty, resource id, name, link and associated
 * member strings.
 */
package org.kp.m.dashboard.mycareteam.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ProvidersItem(
    @SerializedName("photoURL")
    val photoURL: String = "",

    @SerializedName("associatedMembers")
    val associatedMembers: List<String>? = listOf(),

    @SerializedName("specialty")
    val specialty: String  = "",

    @SerializedName("cpmResourceId")
    val cpmResourceId: String = "",

    @SerializedName("providerName")
    val providerName: String = "",

    @SerializedName("providerUrl")
    val providerUrl: String = ""
)
