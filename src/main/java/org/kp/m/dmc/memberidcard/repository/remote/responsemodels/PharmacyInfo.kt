/*
 * Gson model for the pharmacy identifiers on the card, plus a check for whether any of them is
 * present.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName
import org.kp.m.domain.isNotKpBlank

data class PharmacyInfo(
    @SerializedName("rxBIN")
    val rxBIN: String? = null,
    @SerializedName("rxGroupId")
    val rxGroupId: String? = null,
    @SerializedName("rxPCN")
    val rxPCN: String? = null
) {
    /**
     * Returns true when at least one of the three identifiers passes isNotKpBlank; it returns
     * false only when all three fail.
     */
    fun isPharmacyInfoAvailable(): Boolean {
        return rxBIN.isNotKpBlank() || rxGroupId.isNotKpBlank() || rxPCN.isNotKpBlank()
    }
}
