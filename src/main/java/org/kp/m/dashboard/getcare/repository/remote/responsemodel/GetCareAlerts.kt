/*
 * Gson model for the two get-care-now alerts. Either one may be missing from the JSON and then
 * stays null.
 */
package org.kp.m.dashboard.getcare.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class GetCareAlerts(
    @SerializedName("warnMemberGCNAlert")
    val warnMemberGCNAlert: GetCareNowAlert? = null,

    @SerializedName("unavailableGCNAlert")
    val unavailableGCNAlert: GetCareNowAlert? = null
)
