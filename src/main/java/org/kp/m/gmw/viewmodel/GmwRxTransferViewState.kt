/*
 * Immutable task-card state that also carries primary-button background and text-color resources.
 * Number, header, description and status text have no defaults and must be supplied. The remaining
 * fields default, with completion set to false.
 */
package org.kp.m.gmw.viewmodel

import org.kp.mobile.core.R

data class GmwRxTransferViewState(
    val taskNumber: String,
    val taskHeader: String,
    val taskDescription: String,
    val taskBackground: Int = R.drawable.background_rounded_corner_white,
    val taskIcon: Int = org.kp.m.gmw.R.drawable.ic_clipboard_pencil,
    val taskStatusText: String,
    val taskCompletionStatus: Boolean = false,
    val taskPrimaryButtonText: String = "",
    val taskSecondaryButtonText: String = "",
    val taskPrimaryButtonAccessLabel: String = "",
    val taskSecondaryButtonAccessLabel: String = "",
    val iconAccessLabel: String = "",
    val taskPrimaryButtonBackgroundRes: Int = org.kp.m.gmw.R.drawable.button_rounded_blue_solid,
    val taskPrimaryButtonTextColorRes: Int = R.color.colorWhite
)
