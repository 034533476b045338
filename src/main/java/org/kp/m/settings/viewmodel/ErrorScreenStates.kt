/*
 * Each constant fixes every resource and flag that one error screen needs, so the screen reads a
 * single value instead of branching. All six constants share the error icon, its description, the
 * background colour and the done-button text. They differ only in their titles, their subtitle and
 * the two flags.
 */
package org.kp.m.settings.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.settings.R

/**
 * The error screens of adding an area of care: the action-bar title, the title and subtitle (the
 * region-specific ones take the selected region's name), the icon and background, the done-button
 * text, and which call to action the screen offers.
 */
enum class ErrorScreenStates(
    @StringRes val screenTitle: Int,
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
    @DrawableRes val errorIcon: Int,
    @StringRes val contentDescriptionErrorIcon: Int,
    @ColorRes val backgroundColor: Int,
    @StringRes val doneButtonText: Int,
    val isCallToActionAvailable: Boolean,
    val isContinueButtonAvailable: Boolean
) {
    /**
     * Neither flag is set, so this screen offers only the done button.
     */
    EXISTING_REGION(
        R.string.region_error_screen_title, R.string.region_error_existing_region_title,
        R.string.region_error_existing_region_subtitle, R.drawable.ic_alert_error_message,
        R.string.region_error_icon_description, R.color.region_error_background, R.string.settings_menu_done,
        false, false
    ),
    FAILED_ADDING(
        R.string.region_error_screen_title, R.string.region_error_failed_adding_title,
        R.string.region_error_failed_adding_subtitle, R.drawable.ic_alert_error_message,
        R.string.region_error_icon_description, R.color.region_error_background, R.string.settings_menu_done,
        true, false
    ),
    /**
     * Has the same flags as FAILED_ADDING, with its own title and subtitle.
     */
    BUSINESS_ERROR(
        R.string.region_error_screen_title, R.string.region_error_business_title,
        R.string.region_error_business_subtitle, R.drawable.ic_alert_error_message,
        R.string.region_error_icon_description, R.color.region_error_background, R.string.settings_menu_done,
        true, false
    ),
    /**
     * Uses the same titles as EXISTING_REGION with its own subtitle, and unlike EXISTING_REGION it
     * offers the call to action.
     */
    EXISTING_REGION_WASHINGTON(
        R.string.region_error_screen_title, R.string.region_error_existing_region_title,
        R.string.region_error_existing_region_washington_subtitle, R.drawable.ic_alert_error_message,
        R.string.region_error_icon_description, R.color.region_error_background, R.string.settings_menu_done,
        true, false
    ),
    /**
     * This is the only constant with its own screen title and a continue button, and the only one
     * with neither the call to action nor a shared title.
     */
    DELAY_SCREEN(
        R.string.region_error_delay_screen_title, R.string.region_error_delay_title,
        R.string.region_error_delay_subtitle, R.drawable.ic_alert_error_message,
        R.string.region_error_icon_description, R.color.region_error_background, R.string.settings_menu_done,
        false, true
    ),
    /**
     * Differs from FAILED_ADDING only in its subtitle.
     */
    FAILED_ADDING_WASHINGTON(
        R.string.region_error_screen_title, R.string.region_error_failed_adding_title,
        R.string.region_error_failed_adding_washington_subtitle, R.drawable.ic_alert_error_message,
        R.string.region_error_icon_description, R.color.region_error_background, R.string.settings_menu_done,
        true, false
    );

    /** Every error screen shows the back arrow in its action bar, with its spoken label. */
    @StringRes val contentDescriptionBack: Int = org.kp.m.commons.R.string.back
    /**
     * This and the back label are body properties, not constructor parameters, so no constant can
     * give them its own value.
     */
    @DrawableRes val toolbarBackImg: Int = org.kp.m.core.R.drawable.ic_back_button_blue
}
