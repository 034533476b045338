package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * AppointmentContent delivered from AEM server
 * @param headerAos Header for Appointment within 30 mins for AOS on  the dashboard screen
 * @param subHeader SubHeader for Appointment within 30 mins on  the dashboard screen
 * @param accessLabel AccessLabel on  the dashboard screen
 */
data class ItineraryAppointmentWithinHalfHourContent(

    @SerializedName("headerAos")
    val headerAos: String?,

    @SerializedName("subheader")
    val subHeader: String?,

    @SerializedName("accessLabel")
    val accessLabel: String?
)
