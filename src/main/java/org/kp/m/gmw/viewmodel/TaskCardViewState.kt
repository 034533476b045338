/*
 * Describes one task card: its texts, accessibility labels and resource ids for the background,
 * icon, primary button background and button text colour. The defaults match the incomplete look,
 * with a white background, calendar icon, solid blue button and white text.
 */
package org.kp.m.gmw.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import org.kp.mobile.core.R as CoreR
import org.kp.m.gmw.R

/**
 * Button and label texts default to empty, so a card without a second button simply leaves that
 * text unset.
 */
class TaskCardViewState(
    val taskNumber: String,
    val taskHeader: String,
    val taskDescription: String,
    @DrawableRes val taskBackground: Int = CoreR.drawable.background_rounded_corner_white,
    @DrawableRes val taskIcon: Int = R.drawable.ic_calender_illustrative,
    val taskStatusText: String,
    val taskCompletionStatus: Boolean = false,
    val taskPrimaryButtonText: String = "",
    val taskSecondaryButtonText: String = "",
    val taskPrimaryButtonAccessLabel: String = "",
    val taskSecondaryButtonAccessLabel: String = "",
    val iconAccessLabel: String = "",
    @DrawableRes val taskPrimaryButtonBackground: Int = R.drawable.button_rounded_blue_solid,
    @ColorRes val taskPrimaryButtonTextColor: Int = CoreR.color.colorWhite
)
