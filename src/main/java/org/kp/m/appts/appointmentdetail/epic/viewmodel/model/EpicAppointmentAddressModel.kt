/*
 * Immutable data for an appointment's location section: icon and color resources, department and
 * facility address text, whether the address is clickable, static map details with their own
 * visibility flag, and optional instructions.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import org.kp.m.appts.staticmap.StaticMapInfo

data class EpicAppointmentAddressModel(
    @DrawableRes val icon: Int,
    val departmentName: String,
    val facilityAddress: String,
    val isFacilityAddressClickable: Boolean,
    @ColorRes val facilityAddressTextColor: Int,
    val isVisible: Boolean,
    val staticMapInfo: StaticMapInfo,
    val staticMapVisible: Boolean,
    val locationInstructions: String?,
)
