/*
 * Holds geolocation settings read from configuration JSON by Gson, with each field bound to its
 * JSON key through @SerializedName. Every value arrives as a nullable String, including the minute
 * and day durations and the visit, login and dismissal counts, so readers must parse the numbers
 * themselves and handle null or non-numeric text.
 */
package org.kp.m.core.appConfig

import com.google.gson.annotations.SerializedName

/**
 * Units live only in the key names (Minutes, Min, Days, Visits, NumOfLogin), so changing a unit
 * means renaming both the key and the property.
 */
data class GeolocationConfig(
    @SerializedName("resurfaceOptInFlowDurationInMinutes")
    val resurfaceOptInFlowDurationInMinutes: String?,
    @SerializedName("resurfaceOptInFlowVisits")
    val resurfaceOptInFlowVisits: String?,
    @SerializedName("dashboardOptFlowResurfaceDurationMin")
    val dashboardOptFlowResurfaceDurationMin: String?,
    @SerializedName("dashboardOptFlowResurfaceNumOfLogin")
    val dashboardOptFlowResurfaceNumOfLogin: String?,
    @SerializedName("hideForeverNumOfDismissal")
    val hideForeverNumOfDismissal: String?,
    @SerializedName("optimizedVisitPastApptTimeDurationMin")
    val optimizedVisitPastApptTimeDurationMin: String?,
    @SerializedName("appointmentModeDurationDays")
    val appointmentModeDurationDays: String?,
    @SerializedName("beaconRangingIntervalMinutesAndroid")
    val beaconRangingIntervalMinutesAndroid:String?,
    @SerializedName("onPremExpAfterSignalDurationMinutes")
    val onPremExpAfterSignalDurationMinutes:String?,
    @SerializedName("localNotificationCooldownPeriodMinutes")
    val localNotificationCooldownPeriodMinutes:String?
)
