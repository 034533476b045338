package com.brivitra.patientengagement.core.session;

import android.content.Context;

import androidx.annotation.ColorInt;

/**
 * Branding for an organization, returned by IPEOrganization.getTheme.
 */
public interface IPETheme {
    /**
     * @return A URL to the theme's background image.
     */
    String getBackgroundImageUrl();

    /**
     * @param context The android context for resource lookups.
     * @param colorType The branded color to return.
     * @return An ARGB integer for the branded color.
     */
    @ColorInt
    int getBrandedColor(Context context, BrandedColor colorType);

    /**
     * @param context The android context for resource lookups.
     * @return Whether the To Do theme should be turned off.
     */
    boolean shouldTurnOffToDoTheme(Context context);

    /**
     * Keys for getBrandedColor. UNKNOWN comes first. PERSON_COLOR_1 to 7 and PERSON_TEXT_COLOR_1
     * to 7 form two parallel sets of seven.
     */
    enum BrandedColor {
        UNKNOWN,
        PERSON_COLOR_1,
        PERSON_COLOR_2,
        PERSON_COLOR_3,
        PERSON_COLOR_4,
        PERSON_COLOR_5,
        PERSON_COLOR_6,
        PERSON_COLOR_7,
        PERSON_TEXT_COLOR_1,
        PERSON_TEXT_COLOR_2,
        PERSON_TEXT_COLOR_3,
        PERSON_TEXT_COLOR_4,
        PERSON_TEXT_COLOR_5,
        PERSON_TEXT_COLOR_6,
        PERSON_TEXT_COLOR_7,
        BACKGROUND_COLOR,
        BAR_BUTTON_COLOR,
        BAR_TINT_COLOR,
        BAR_TEXT_COLOR,
        HEADER_BACKGROUND_COLOR,
        LEGACY_HEADER_BACKGROUND_COLOR,
        HEADER_TEXT_COLOR,
        INCONCLUSIVE_BUTTON_COLOR,
        INFORMATIONAL_BACKGROUND_COLOR,
        LINK_COLOR,
        LOGIN_BUTTON_COLOR,
        LOGIN_BUTTON_TEXT_COLOR,
        NEGATIVE_BACKGROUND_COLOR,
        NEGATIVE_BUTTON_COLOR,
        NEGATIVE_BUTTON_TEXT_COLOR,
        NEGATIVE_TEXT_COLOR,
        NEUTRAL_BUTTON_COLOR,
        NEUTRAL_BUTTON_TEXT_COLOR,
        POSITIVE_BACKGROUND_COLOR,
        POSITIVE_BUTTON_COLOR,
        POSITIVE_BUTTON_TEXT_COLOR,
        POSITIVE_TEXT_COLOR,
        SIGNUP_BUTTON_COLOR,
        SIGNUP_BUTTON_TEXT_COLOR,
        STATUS_BAR_TINT_COLOR,
        TAB_BAR_SELECTED_ITEM_COLOR,
        TINT_COLOR,
        UNREAD_INDICATOR_COLOR,
        UNREAD_INDICATOR_DOT_COLOR,
        WARNING_BACKGROUND_COLOR,
    }
}
