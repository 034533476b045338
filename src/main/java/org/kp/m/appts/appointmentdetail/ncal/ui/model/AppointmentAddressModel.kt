/*
 * Carries display data for an appointment's facility: names, instructions, plain and spannable
 * address text, an icon, coordinates and static map info, plus flags for visibility, clickability
 * and map display.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.model

import androidx.annotation.DrawableRes
import org.kp.m.appts.staticmap.StaticMapInfo

data class AppointmentAddressModel(
    val facilityName: String,
    val departmentName: String,
    val facilityAddress: String,
    val spannableAddress: String,
    @DrawableRes val icon: Int,
    val isVisible: Boolean,
    val isFacilityAddressClickable: Boolean,
    val latitude: Double,
    val longitude: Double,
    val staticMapInfo: StaticMapInfo,
    val staticMapVisible: Boolean,
    val isVisibleForOffice: Boolean,
    val facilityInstructions: String,
)
