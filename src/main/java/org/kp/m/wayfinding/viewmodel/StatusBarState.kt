/*
 * Maps each status bar state to a background color resource and an icon style.
 */
package org.kp.m.wayfinding.viewmodel

import androidx.annotation.ColorRes
import org.kp.mobile.core.R

/**
 * isLightStatusBarIcon defaults to true; DEFAULT alone sets it to false.
 */
enum class StatusBarState(@ColorRes val color: Int, val isLightStatusBarIcon: Boolean = true) {
    DEFAULT(R.color.primaryColor, false),
    NAVIGATION(org.kp.m.locator.R.color.wayfinding_navigation_in_progress_background_color),
    DESTINATION_ARRIVED(org.kp.m.locator.R.color.wayfinding_destination_reached_background_color)
}
