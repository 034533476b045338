/*
 * Gson maps the mobileUrgentAlerts and urgentNoticeCardAlert JSON keys onto these two alert
 * models. Either one may be null, which is also its default.
 */
package org.kp.m.data.model

import com.google.gson.annotations.SerializedName
import org.kp.m.commons.model.urgentalert.MobileUrgentAlerts
import org.kp.m.commons.model.urgentalert.UrgentNoticeCardAlert

data class UrgentAlerts(
    @SerializedName("mobileUrgentAlerts")
    val mobileUrgentAlerts: MobileUrgentAlerts? = null,

    @SerializedName("urgentNoticeCardAlert")
    val urgentNoticeCardAlert: UrgentNoticeCardAlert? = null
)
