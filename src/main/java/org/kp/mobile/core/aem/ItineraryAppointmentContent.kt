package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * AppointmentContent delivered from AEM server
 * @param header Appointment header on  the dashboard screen
 * @param subHeader Appointment subheader on  the dashboard screen
 */
data class ItineraryAppointmentContent(
    @SerializedName("header")
    val header: String?,

    @SerializedName("subheader")
    val subHeader: String?
)
