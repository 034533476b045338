/*
 * Models the content section of a surgical-appointment response as nested objects for screens,
 * cards, tiles, endpoints and surgery details, each filled by Gson from the JSON key named in its
 * annotation.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can build an empty instance and keep those defaults for
 * missing keys, while an explicit JSON null still yields null.
 */
data class SurgicalAppointmentContent(
    @SerializedName("splashScreen")
    private val splashScreen: SplashScreen? = SplashScreen(),

    @SerializedName("subHeadAppointment")
    val subHeadAppointment: SubHeadAppointment? = SubHeadAppointment(),

    @SerializedName("rcBlueCard")
    val rcBlueCard: RcBlueCard? = RcBlueCard(),

    @SerializedName("surgeryDashboardScreen")
    val surgeryDashboardScreen: SurgeryDashboardScreen? = SurgeryDashboardScreen(),

    @SerializedName("contactCareTeamScreen")
    val contactCareTeamScreen: ContactCareTeamScreen? = ContactCareTeamScreen(),

    @SerializedName("endpoints")
    private val endpoints: Endpoints? = Endpoints(),

    @SerializedName("surgeryDetails")
    val surgeryDetails: SurgeryDetails? = SurgeryDetails(),

    @SerializedName("surgeryTime")
    val surgeryTime: SurgeryTime? = SurgeryTime(),

    @SerializedName("preSurgeryPreparationTile")
    val preSurgeryPreparationTile: PreSurgeryPreparationTile? = PreSurgeryPreparationTile()
)
