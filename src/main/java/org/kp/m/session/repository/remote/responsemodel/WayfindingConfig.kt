/*
 * Gson model mapping the facilityIds key to facilityIdList, or null when absent.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class WayfindingConfig(
    @SerializedName("facilityIds")
    var facilityIdList: List<String>? = null
)
