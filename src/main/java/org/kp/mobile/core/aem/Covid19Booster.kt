/*
 * Gson model of booster copy: a header plus about, scheduling and vaccination-record sections,
 * each left null when its key is absent.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class Covid19Booster(
    @SerializedName("aboutBooster")
    val aboutBooster: AboutBooster?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("scheduleBooster")
    val scheduleBooster: ScheduleBooster?,
    @SerializedName("viewVaccinationRecord")
    val viewVaccinationRecord: ViewVaccinationRecord?
)
