package org.kp.app.navigation

import android.annotation.SuppressLint

/**
 * The type of Tool Tip
 */
@SuppressLint("SyntheticAccessor")
enum class ToolTipType {
    ON_PREM, PAST_VISIT_INFO, ON_TAKE_DISMISS, ON_TAKE_OVER_TURN_ON_PHARMACY
}
