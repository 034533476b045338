/*
 * Display data for the member card: name, initial, ID card title, icon, visibility and a proxy
 * flag.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.model

import androidx.annotation.DrawableRes

data class MemberInformationModel(
    val memberName: String,
    val memberNameInitialLetter: String,
    val memberIdCardTitle: String,
    @DrawableRes val icon: Int,
    val isVisible: Boolean,
    val hasProxy: Boolean
)
