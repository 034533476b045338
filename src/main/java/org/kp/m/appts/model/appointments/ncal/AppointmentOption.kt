/*
 * Models one bottom-sheet option that Gson parses from the JSON keys id, info, subTitle and title,
 * plus a mutable icon resource id and view type.
 */
package org.kp.m.appts.model.appointments.ncal

import com.google.gson.annotations.SerializedName
import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentBottomSheetViewType

data class AppointmentOption(
    @SerializedName("id") val id: String,
    @SerializedName("info") private val info: String?,
    @SerializedName("subTitle") val subTitle: String,
    @SerializedName("title") val title: String,
    var optionIconResId: Int,
    var viewType: AppointmentBottomSheetViewType
)
