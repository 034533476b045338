/*
 * Defines the two fixed visual styles for an arrival-permission step: COMPLETE uses grey colors, a
 * green tick and a grey background, and INCOMPLETE uses blue and inky colors, a chevron and a blue
 * background. Only INCOMPLETE sets shouldReadOutActivateMsg.
 */
package org.kp.m.arrivalnotification.viewmodel.itemstates

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import org.kp.m.core.R.color
import org.kp.m.locator.R.drawable
import org.kp.m.widget.R

/**
 * Arguments bind by position, so reordering them would silently swap resource ids.
 */
enum class ArrivalPermissionNavigationState(
    @ColorRes val titleColor: Int,
    @ColorRes val subTitleColor: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val foreground: Int,
    val shouldReadOutActivateMsg: Boolean) {

    COMPLETE(
        color.grey_dark,
        color.text_dolphin_light,
        drawable.ic_arrival_permission_green_tick,
        drawable.background_grey_rectangle,
        false
    ),

    INCOMPLETE(
        R.color.kp_blue,
        color.text_inky,
        drawable.ic_arrival_notification_chevron_right,
        drawable.background_blue_rectangle,
        true
    )
}
