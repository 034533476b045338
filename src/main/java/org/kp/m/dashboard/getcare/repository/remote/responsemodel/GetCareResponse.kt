/*
 * Gson model of the get-care content that GetCareCache stores. The alerts are read from the JSON
 * key getCareModals, not from a key named after the property.
 */
package org.kp.m.dashboard.getcare.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.dashboard.getcare.view.GetCareSection

data class GetCareResponse(
    @SerializedName("preText")
    val preText: String,
    @SerializedName("sections")
    val sections: List<GetCareSection>,
    @SerializedName("homePreText")
    val homePreText: String? = "",
    @SerializedName("getCareModals")
    val getCareAlerts: GetCareAlerts? = null
)
