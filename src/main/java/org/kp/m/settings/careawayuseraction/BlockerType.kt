package org.kp.m.settings.careawayuseraction

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.settings.R

/**
 * @param type Name of the blocker type
 * @param screenTitle Screen title
 * @param heading Heading for Careaway Blocker
 * @param subHeading Sub-Heading for Careaway Blocker
 * @param errorIcon Error icon
 * @param isContinueButtonAvailable flag for assessing whether button is required on the screen or not
 * @param accessLabelErrorIcon Content description for the error icon for TalkBack
 */

enum class BlockerType(
    val type: String,
    @param:StringRes val screenTitle: Int = 0,
    @param:StringRes val heading: Int = 0,
    @param:StringRes val subHeading: Int = 0,
    @param:StringRes val accessLabelErrorIcon: Int = 0,
    @param:DrawableRes val errorIcon: Int = 0,
    val isContinueButtonAvailable: Boolean = false
) {
    /**
     * This entry and NOTIFICATION_BLOCKER share the heading and subheading. They differ only in
     * title and icon, show no continue button and leave accessLabelErrorIcon at 0.
     */
    PAPERLESS_PREFERENCE(
        type = "PAPERLESS_PREFERENCE",
        screenTitle = R.string.paperless_preference_title,
        heading = R.string.additional_information_available,
        subHeading = R.string.paperless_sub_text,
        errorIcon = R.drawable.ic_preference_icon,
        isContinueButtonAvailable = false
    ),
    NOTIFICATION_BLOCKER(
        type = "NOTIFICATION_BLOCKER",
        screenTitle = R.string.settings_push_notification,
        heading = R.string.additional_information_available,
        subHeading = R.string.paperless_sub_text,
        errorIcon = R.drawable.ic_notification_icon,
        isContinueButtonAvailable = false
    ),
    /**
     * This is the only blocker with a continue button and a TalkBack label for its icon. Each type
     * string equals its constant name.
     */
    DELETE_ACCOUNT(
        type = "DELETE_ACCOUNT",
        screenTitle = R.string.delete_account_blocker_screen_title,
        heading = R.string.cant_deactivate_account,
        subHeading = R.string.subheading_delete_account_blocker,
        errorIcon = R.drawable.ic_location_icon,
        isContinueButtonAvailable = true,
        accessLabelErrorIcon = R.string.ada_delete_icon
    );
}
