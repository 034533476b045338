package org.kp.m.gmw.viewmodel

import org.kp.mobile.core.R

/**
 * Defaults apply only to unset fields. The view model's factories override background, icon and
 * button styling, and only the incomplete card sets secondary button text.
 */
data class GmwBenefitSummaryViewState(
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
    val taskPrimaryButtonBackground: Int = org.kp.m.gmw.R.drawable.button_rounded_blue_solid,
    val taskPrimaryButtonTextColor: Int = R.color.colorWhite,
    val taskButtonHidden: Boolean = false
)
