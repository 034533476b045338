/*
 * Gson wrapper for the provider list under the "providers" key.
 */
package org.kp.m.dashboard.mycareteam.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CareTeam(
    @SerializedName("providers")
    val providers: List<ProvidersItem>? = emptyList()
)
